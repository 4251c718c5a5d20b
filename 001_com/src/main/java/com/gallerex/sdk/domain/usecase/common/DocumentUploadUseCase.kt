/*
 * Turns a bitmap into a JPEG Base64 payload and uploads it through DocumentsRepository as a cold
 * flow that emits LoadingState, then either SuccessResult with the document id or ErrorResult. A
 * per-document count kept in DocumentCountSource sets the two flags sent with each upload:
 * side-swap prevention when the count is zero, and reached-limit once the count meets the attempts
 * cap. A successful upload resets that count to zero, and a processing error raises it by one.
 */
package com.gallerex.sdk.domain.usecase.common

import android.graphics.Bitmap
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.util.toJpegBase64
import com.gallerex.sdk.domain.model.DocumentDataType
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.EncodedDocumentModel
import com.gallerex.sdk.domain.repository.DocumentCountSource
import com.gallerex.sdk.domain.repository.DocumentsRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * UseCase for uploading a document.
 */
class DocumentUploadUseCase(
    private val documentsRepository: DocumentsRepository,
    private val serviceDataRepository: DocumentCountSource,
) {

    /**
     * Maximum number of attempts
     */
    private var attemptCount = -1

    /**
     * Uploads a document and reports progress or failure through a flow.
     *
     * Emits a LoadingState when the upload starts, SuccessResult on success,
     * and ErrorResult with the appropriate ScreenError on failure.
     *
     * @param documentMetaInfo [DocumentMetaInfoModel]
     * @param uploadRequest  [ScanRequest]
     * @param bitmap [Bitmap]
     * @param skipAttemptCheck [Boolean]
     * @return [Flow]<[Any]>
     */
    fun uploadDocument(
        documentMetaInfo: DocumentMetaInfoModel,
        uploadRequest: ScanRequest,
        bitmap: Bitmap,
        skipAttemptCheck: Boolean?,
        attempts: Int,
        isRetry: Boolean? = false,
        onCameraDetection: Boolean? = null
    ): Flow<Any> {
        // The body runs only when the flow is collected, and each collection repeats the encoding
        // and the upload.
        return flow {
            // This is an instance field, so overlapping collections on one instance overwrite each
            // other's cap.
            attemptCount = attempts

            emit(LoadingState())

            val documentId = try {
                val base64Document = bitmap.toJpegBase64()
                EncodedDocumentModel(
                    documentMetaInfoModel = documentMetaInfo,
                    base64encodedData = base64Document,
                    encodedDataType = DocumentDataType.JPG,
                    onCameraDetection = null
                )

                val encodedDocument = EncodedDocumentModel(
                    documentMetaInfoModel = documentMetaInfo,
                    base64encodedData = base64Document,
                    encodedDataType = DocumentDataType.JPG,
                    onCameraDetection = onCameraDetection
                )
                // A count of zero means no processing error has been recorded for this document
                // since its last success.
                val isFirstAttempt = serviceDataRepository.getDocumentCount(documentMetaInfo) == 0
                // For example, a BACK side with count 0 that is not a retry gets preventSideSwap
                // false, and the same side with isRetry true gets true.
                val isRetryAttempt = isRetry
                // Only for a document with no counted attempts that is a retry or not a back side
                val preventSideSwap =
                    (isRetryAttempt == true && isFirstAttempt) || (documentMetaInfo.side != DocumentSide.BACK && serviceDataRepository.getDocumentCount(documentMetaInfo) == 0)

                // With attempts 3, a count of 2 gives false and a count of 3 gives true; attempts
                // 0 makes it true at once.
                val preventReachedLimit = skipAttemptCheck == true || (
                        serviceDataRepository.getDocumentCount(documentMetaInfo) >= attemptCount || attemptCount == 0
                        )

                // Only the repository call moves to the IO dispatcher, and every emit stays
                // outside withContext because a flow may not emit from another context.
                val uploadResult = withContext(Dispatchers.IO) {
                    documentsRepository.uploadDocument(
                        encodedDocument = encodedDocument,
                        preventSideSwap = preventSideSwap,
                        preventReachedLimit = preventReachedLimit,
                        uploadRequest = uploadRequest
                    )
                }

                // This line is reached only when the upload did not throw, so a success clears
                // this document's count.
                serviceDataRepository.documentCounts[documentMetaInfo] = 0

                uploadResult.documentId
            } catch (e: CancellationException) {
                // The exception is rethrown so that cancelling the collector stops the flow
                // instead of being reported as an upload error.
                throw e
            } catch (e: Exception) {
                ErrorLogger.log(e)
                handleUploadError(this, documentMetaInfo, e)
                // Collection ends here, so a failure yields LoadingState then ErrorResult, never
                // SuccessResult.
                return@flow
            }

            emit(SuccessResult(documentId))
        }
    }

    // A processing error counts as one more failed attempt for the document.
    private suspend fun handleUploadError(
        flowCollector: FlowCollector<Any>,
        documentMetaInfo: DocumentMetaInfoModel,
        e: Exception
    ) {
        val error = ErrorMapper.mapException(e, GalleRexErrorCode.UploadError)
        // Other error kinds leave the count unchanged and never move a document toward the limit.
        if (error is ProcessingError) {
            // For example, a count of 2 becomes 3, so with attempts 3 the next upload sends
            // preventReachedLimit true.
            serviceDataRepository.documentCounts[documentMetaInfo] =
                serviceDataRepository.getDocumentCount(documentMetaInfo) + 1
        }
        flowCollector.emit(ErrorResult<Any>(error))
    }
}
