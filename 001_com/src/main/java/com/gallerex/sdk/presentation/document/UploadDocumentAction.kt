/*
 * Runs one upload of the current document side. It turns loading on, takes the preview bitmap,
 * builds the document metadata and scan request, and hands them to
 * DocumentViewModel.uploadDocument. Any exception along the way, including a missing preview, is
 * mapped to an upload error and shown with loading turned off.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.toDocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.presentation.common.ErrorMapper

internal class UploadDocumentAction(
    private val viewModel: DocumentViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        viewModel.updateState(isLoading = true)
        try {
            // Both branches upload the same preview bitmap; a null preview is reported as an
            // upload error.
            val bitmap = if (viewModel.navData.isNfcEnabled == true) {
                val frontImage = UseCaseProvider.getCombinedNFCUseCase().getFullNFCImageFront
                val backImage = UseCaseProvider.getCombinedNFCUseCase().getFullNFCImageBack
                DocumentViewModel.getDocumentPreview2()
            } else {
                DocumentViewModel.getDocumentPreview2()
            } ?: throw IllegalStateException("Document preview is unavailable")

            // The side is BACK only for a back side, so a front or one-sided document is sent as
            // FRONT. A null document type makes the !! throw, and the catch below handles it.
            val request = DocumentMetaInfoModel(
                documentType = DocumentType.PROOF_OF_IDENTITY,
                documentKind = viewModel.navData.identityDocumentType!!.toDocumentKind(),
                country = viewModel.navData.selectedCountry,
                side = if (viewModel.side == DocumentSide.BACK) DocumentSide.BACK else DocumentSide.FRONT,
                scanRequest = DocumentViewModel.buildUploadRequest()
            )
            viewModel.uploadDocument(request, bitmap, activity)
        } catch (e: Exception) {
            val error = ErrorMapper.mapException(e, GalleRexErrorCode.UploadError)
            viewModel.updateState(isLoading = false, error = error)
        }
    }
}
