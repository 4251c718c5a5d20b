/*
 * Uploads one side of a document for a DocumentViewModel. It turns loading on, picks a bitmap,
 * builds the document metadata and hands everything to DocumentViewModel.uploadDocument, which
 * collects the upload flow. The image comes from the capture repository when the navigation data
 * asks to reuse a captured image, and from the preview provider otherwise. Any exception,
 * including a missing image, becomes error info with the upload error code and turns loading off.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.toRemoteDocumentType
import com.gallerex.sdk.data.local.repository.CaptureRepository
import com.gallerex.sdk.data.remote.model.DocumentClassification
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.presentation.common.handleException

internal class DocumentUploadLambda(
    private val owner: DocumentViewModel,
    private val activity: Activity,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke() {
        owner.setLoading(true)
        try {
            val bitmap =
                if (owner.navigationData.useCapturedImage == true) {
                    val captureRepository = AppDependencies.imageUseCases.value.getFrontImage.repository as CaptureRepository

                    // When no front image was stored, either side tries the stored back image
                    // first and falls back to the preview.
                    if (captureRepository.frontImage != null) {
                        // The front side reuses the captured front image, the back side takes the captured back image.
                        if (owner.documentSide == null || owner.documentSide == DocumentSide.FRONT) {
                            (AppDependencies.imageUseCases.value.getFrontImage.repository as CaptureRepository).frontImage
                        } else {
                            (AppDependencies.imageUseCases.value.getBackImage.repository as CaptureRepository).backImage
                                ?: DocumentViewModel.getDocumentPreview2()
                        }
                    } else {
                        (AppDependencies.imageUseCases.value.getBackImage.repository as CaptureRepository).backImage
                            ?: DocumentViewModel.getDocumentPreview2()
                    }
                } else {
                    DocumentViewModel.getDocumentPreview2()
                }

            // A missing bitmap is reported as an upload error through the catch below.
            if (bitmap == null) {
                throw IllegalStateException("No document image available")
            }

            // A null documentSide (a single-sided document) is sent as FRONT, so only BACK
            // produces a back-side upload.
            val documentData =
                DocumentMetaInfoModel(
                    documentClassification = DocumentClassification.PROOF_OF_IDENTITY,
                    documentType = owner.navigationData.documentType.toRemoteDocumentType(),
                    country = owner.navigationData.country,
                    documentSide = if (owner.documentSide == DocumentSide.BACK) DocumentSide.BACK else DocumentSide.FRONT,
                    requestMetadata = DocumentViewModel.createUploadRequest(),
                )

            // On success loading is not turned off here; the upload results go to the collector
            // inside uploadDocument.
            DocumentViewModel.uploadDocument(owner, documentData, bitmap, activity)
        } catch (e: Exception) {
            val errorInfo = handleException(e, GalleRexErrorCode.UploadError)
            owner.setLoading(false, errorInfo = errorInfo)
        }
    }
}
