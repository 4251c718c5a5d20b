/*
 * Result handler for the image picker. It turns the chosen Uri into a bitmap, stores that bitmap
 * as the proof-of-address result and then moves the view model on to the disk stage. A null Uri
 * and any failure while decoding, storing or navigating both set the same NoDiskAccess error, with
 * no navigation.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.net.Uri
import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.disk.decodeBitmapOrRenderPdf

internal class DiskImageLoadLambda(private val viewModel: PoaCaptureViewModel) :
    Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        if (uri == null) {
            viewModel.updateState(
                error = CommonError(
                    GalleRexErrorCode.NoDiskAccess,
                    errorMessage = "cant load image from disk"
                )
            )
        } else {
            try {
                val bitmap = decodeBitmapOrRenderPdf(AppContextHolder.appContext, uri)
                UseCaseProvider.proofOfAddressStageUseCases.value.setProofOfAddressResultBitmap.setBitmap(bitmap)
                // Navigation happens only after the bitmap is stored, so a failed decode never
                // reaches the disk stage.
                viewModel.navigateToStage(CaptureSource.DISK)
            } catch (e: Exception) {
                viewModel.updateState(
                    error = CommonError(
                        GalleRexErrorCode.NoDiskAccess,
                        errorMessage = "cant load image from disk"
                    )
                )
            }
        }
    }
}
