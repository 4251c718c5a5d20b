/*
 * Uploads a document bitmap through a cold Flow that emits LoadingState, then either Success with
 * the repository result or ErrorState. A per-document index held by DocumentIndexRepositoryImpl
 * decides whether liveness analysis is requested and whether this is the last try. A successful
 * upload clears that index, and a ProcessingError advances it by one.
 */
package com.gallerex.sdk.domain.usecase.common

import android.graphics.Bitmap
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.logError
import com.gallerex.sdk.data.local.repository.DocumentIndexRepositoryImpl
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.data.util.BitmapUtils
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.EncodedDataType
import com.gallerex.sdk.domain.model.EncodedDocument
import com.gallerex.sdk.domain.repository.DocumentRepository
import com.gallerex.sdk.domain.repository.ServiceDataRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class UploadDocumentUseCase(
    private val documentsRepository: DocumentRepository,
    private val serviceDataRepository: ServiceDataRepository
) {

    /**
     * Copied from the uploadDocument argument each time the flow is collected; it is -1 before
     * that.
     */
    private var retryCount: Int = -1

    fun uploadDocument(
        documentMetaInfoModel: DocumentMetaInfoModel,
        requestModel: RequestMetadata,
        bitmap: Bitmap,
        isSkipValidation: Boolean?,
        retryCount: Int,
        documentFlag: Boolean? = null,
        isLiveCapture: Boolean? = false
    ): Flow<Any> {
        return flow {
            // This is written when the flow is collected, not when uploadDocument is called,
            // because the flow is cold.
            this@UploadDocumentUseCase.retryCount = retryCount
            emit(LoadingState())
            try {
                val base64: String = BitmapUtils.toBase64Jpg(bitmap)
                val encodedDoc = EncodedDocument(documentMetaInfoModel, base64, EncodedDataType.JPG, documentFlag)
                val index = (serviceDataRepository as DocumentIndexRepositoryImpl)
                // Liveness analysis is requested only on the first attempt (index 0), and never
                // for a BACK side unless isLiveCapture is true.
                val captureLivenessAnalysisResult = if (isLiveCapture == true) {
                    index.indexOf(documentMetaInfoModel) == 0
                } else {
                    documentMetaInfoModel.side != DocumentSide.BACK && index.indexOf(documentMetaInfoModel) == 0
                }
                val currentRetryCount = this@UploadDocumentUseCase.retryCount
                // Example: with retryCount 2, index 0 and 1 give false and index 2 gives true;
                // skipped validation or a retryCount of 0 always gives true.
                val isLastTry = isSkipValidation == true ||
                    index.indexOf(documentMetaInfoModel) >= currentRetryCount || currentRetryCount == 0
                // Only the upload call moves to the IO dispatcher; the emits run in the
                // collector's context.
                val result = withContext(Dispatchers.IO) {
                    documentsRepository.uploadDocumentRequest(
                        encodedDoc,
                        captureLivenessAnalysisResult,
                        isLastTry,
                        requestModel
                    )
                }
                // The index is cleared only after a successful upload, so failed attempts keep
                // their count.
                index.clearIndex(documentMetaInfoModel)
                emit(Success(result.value))
            } catch (e: Exception) {
                logError(e)
                handleUploadError(documentMetaInfoModel, e)
            }
        }
    }

    /**
     * Only a ProcessingError advances the index; other mapped errors leave it unchanged, and
     * ErrorState is emitted in every case.
     */
    private suspend fun FlowCollector<Any>.handleUploadError(
        documentMetaInfoModel: DocumentMetaInfoModel,
        e: Exception
    ) {
        val presentationError = ErrorMapper.mapError(e, GalleRexErrorCode.UploadError)
        if (presentationError is ProcessingError) {
            (serviceDataRepository as DocumentIndexRepositoryImpl).run {
                val index = indexOf(documentMetaInfoModel) + 1
                setIndex(index, documentMetaInfoModel)
            }
        }
        emit(ErrorState(presentationError, null))
    }

}
