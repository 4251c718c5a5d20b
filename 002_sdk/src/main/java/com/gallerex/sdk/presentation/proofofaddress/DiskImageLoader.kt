package com.gallerex.sdk.presentation.proofofaddress

import android.net.Uri
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.navigation.ImageSource
import com.gallerex.sdk.presentation.common.ScannerError
import com.gallerex.sdk.presentation.common.disk.loadBitmapFromUri
import com.gallerex.sdk.sdkContext

/**
 * Loads an image chosen from disk, stores it for the capture flow and reports an error when the
 * file can't be read.
 */
internal class DiskImageLoader(private val state: ProofOfAddressSourceViewModel) : (Uri?) -> Unit {
    /**
     * Invoked with the result of picking a file. A null uri means nothing was chosen.
     */
    override fun invoke(uri: Uri?) {
        // A missing uri is reported as the same NoDiskAccess error as an unreadable file.
        if (uri == null) {
            state.setState(
                error =
                    ScannerError(
                        GalleRexErrorCode.NoDiskAccess,
                        message = "cant load image from disk",
                    ),
            )
            return
        }

        // Any failure while decoding or storing is reported as NoDiskAccess, and nothing moves on
        // to the next step.
        try {
            val bitmap = loadBitmapFromUri(sdkContext(), uri)
            // Store the selected image for the next step
            AppDependencies.captureUseCases.value.imageStore.save(bitmap)

            // Only runs after the bitmap has been saved, so the next step can read it.
            state.onImageLoaded(ImageSource.DISK)
        } catch (e: Exception) {
            state.setState(
                error =
                    ScannerError(
                        GalleRexErrorCode.NoDiskAccess,
                        message = "cant load image from disk",
                    ),
            )
        }
    }
}
