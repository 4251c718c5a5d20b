/*
 * Handles the result of picking an image from disk. It loads the bitmap from the uri, passes it to
 * the shared bitmap processor, records "upload" as the capture method and navigates on with DISK
 * as the image source. Any failure is turned into an error on the view state instead.
 */
package com.gallerex.sdk.presentation.document

import android.net.Uri
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.ResultImageSource
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.disk.DiskPermissionLauncher
import com.gallerex.sdk.presentation.common.updateViewState

class DiskImageResultHandler(
    private val screen: DocumentViewModel2
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null uri stops here with a NoDiskAccess error; nothing is loaded or navigated.
        if (uri == null) {
            screen.updateViewState(
                error = CommonError(
                    errorCode = GalleRexErrorCode.NoDiskAccess,
                    errorMessage = "cant load image from disk"
                )
            )
            return
        }

        try {
            val appContext = AppContextProvider.context()
            val bitmap = DiskPermissionLauncher.loadBitmap(appContext, uri)
            DependencyContainer.documentUseCases.value.bitmapProcessor.process(bitmap)
            // The capture method is saved and navigation happens only after loading and processing
            // succeed; an exception in either skips both.
            screen.saveCaptureMethod("upload")
            screen.navigateToStage(ResultImageSource.DISK)
        } catch (e: Exception) {
            screen.updateViewState(
                error = CommonError(
                    errorMessage = "cant load image"
                )
            )
        }
    }
}
