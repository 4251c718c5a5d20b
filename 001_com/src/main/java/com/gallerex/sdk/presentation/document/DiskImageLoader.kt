/*
 * Turns a picked file URI into the document image. A null URI shows a no-disk-access error.
 * Otherwise the file is decoded as a bitmap or rendered from PDF, stored as the document result
 * and tagged with the upload capture method, and the flow then moves to the disk capture stage.
 */
package com.gallerex.sdk.presentation.document

import android.net.Uri
import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.disk.decodeBitmapOrRenderPdf

class DiskImageLoader(private val controller: DocumentViewModel2): (Uri?) -> Unit {
    override fun invoke(fileUri: Uri?) {
        // A null URI is reported with the NoDiskAccess code and nothing is decoded.
        if (fileUri == null) {
            controller.showError(
                error = CommonError(errorCode = GalleRexErrorCode.NoDiskAccess, errorMessage = "cant load image from disk")
            )
            return
        }

        try {
            val context = AppContextHolder.appContext
            val bitmap = decodeBitmapOrRenderPdf(context, fileUri)

            UseCaseProvider.lazyCaptureUseCases.value.setDocumentResultBitmap(bitmap)

            val captureMethod = "upload"

            // The bitmap and capture method are set before navigating, so both are in place when
            // the stage changes.
            DocumentViewModel2.setCaptureMethod(captureMethod)

            controller.navigateToStage(CaptureSource.DISK)

        } catch (e: Exception) {
            controller.showError(
                error = CommonError(errorMessage = "cant load image")
            )
        }
    }

}
