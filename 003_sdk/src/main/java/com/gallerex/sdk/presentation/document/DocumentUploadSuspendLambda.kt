/*
 * Uploads the current document image. It first puts the view model into its loading state, as the
 * collectors do on LoadingState, then takes the bitmap and builds a proof-of-identity request for
 * the current side and session. It then starts the upload on the view model. A missing bitmap or
 * any exception ends in an UploadError state with the flag set back to false.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import android.graphics.Bitmap
import com.gallerex.sdk.common.DocumentTypeMapper
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.CheckStatusEnum
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.usecase.groupedusecases.NFCUseCases
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ErrorMapper

internal class DocumentUploadSuspendLambda(
    private val viewModel: DocumentQualityViewModel,
    private val activity: Activity
) {
    suspend fun upload() {
        BaseViewModel.updateState(this.viewModel, true)
        try {
            var byte: Bitmap? = null
            // nfcEnabled is compared to true, so null counts as disabled; both branches take the
            // bitmap the same way, through takeBitmap.
            if (this.viewModel.screen.nfcEnabled == true) {
                val front = (DependencyContainer.nfcUseCases.value as NFCUseCases).fullNfcImageFront.repository
                val back = (DependencyContainer.nfcUseCases.value as NFCUseCases).fullNfcImageBack.repository
                byte = DocumentQualityViewModel.takeBitmap()
            } else {
                byte = DocumentQualityViewModel.takeBitmap()
            }
            // With no bitmap nothing is uploaded; loading is cleared with an upload error.
            if (byte != null) {
                val screen = this.viewModel.screen
                // Any side other than BACK, including null, is sent as FRONT.
                val request = DocumentMetaInfoModel(
                    CheckStatusEnum.PROOF_OF_IDENTITY,
                    DocumentTypeMapper.map(screen.documentType),
                    screen.issuingCountry,
                    if (this.viewModel.documentSide != DocumentSide2.BACK) DocumentSide2.FRONT else DocumentSide2.BACK,
                    this.viewModel.documentSessionId()
                )
                // Called inside the try, so an exception thrown synchronously by uploadDocument is
                // also reported as UploadError.
                this.viewModel.uploadDocument(request, byte, this.activity)
            } else {
                val uiError = ErrorMapper.map(IllegalStateException("No document image available"), GalleRexErrorCode.UploadError)
                BaseViewModel.updateState(this.viewModel, false, error = uiError)
            }
        } catch (e: Exception) {
            // Failures from takeBitmap, the use-case lookups or building the request end here too.
            val uiError = ErrorMapper.map(e, GalleRexErrorCode.UploadError)
            BaseViewModel.updateState(this.viewModel, false, error = uiError)
        }
    }
}
