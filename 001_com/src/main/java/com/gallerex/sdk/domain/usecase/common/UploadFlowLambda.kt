/*
 * Runs one document upload attempt as a flow body. It emits a loading state, derives two flags
 * from the document's stored failure count, uploads on the IO dispatcher, then emits the returned
 * document id. On success the document's count is reset to zero. On any exception the error is
 * logged and handed to DocumentRetryUseCase, which emits it and may raise the count.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.local.repository.DocumentCountRepository
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.repository.RemoteDocumentsRepository
import com.gallerex.sdk.domain.model.DocumentDataType
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.EncodedDocumentModel
import com.gallerex.sdk.domain.model.UploadDocumentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class UploadFlowLambda(
    private val useCase: DocumentRetryUseCase,
    private val maxRetries: Int,
    private val documentMetaInfo: DocumentMetaInfoModel,
    private val request: ScanRequest,
    private val subjectId: String,
    private val uploadOptions: DocumentDataType,
    private val forceUpload: Boolean?,
    private val skipCheck: Boolean?
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Has to be set before the force flag is computed, because that calculation reads the
        // value back from the shared use case.
        useCase.maxRetries = maxRetries
        collector.emit(LoadingState())
        try {
            // Either cast throws ClassCastException for another implementation, which the catch
            // below reports as an upload error.
            val remoteDocumentsRepository = useCase.documentsRepository as RemoteDocumentsRepository
            val dataRepository = useCase.serviceDataRepository as DocumentCountRepository
            // True only for a first attempt that is either forced or not a back side
            val skipLimitCheck =
                !((forceUpload != true || dataRepository.getDocumentCount(documentMetaInfo) != 0) && (documentMetaInfo.side == DocumentSide.BACK ||
                        dataRepository.getDocumentCount(documentMetaInfo) != 0))
            // For example, with maxRetries 3 and two recorded failures, force is false, and after
            // a third processing failure the next attempt is forced. A maxRetries of -1 makes
            // force true for any count of zero or more.
            val force =
                skipCheck == true || dataRepository.getDocumentCount(documentMetaInfo) >= useCase.maxRetries || useCase.maxRetries == 0
            val encodedDocument = EncodedDocumentModel(
                documentMetaInfo,
                subjectId,
                uploadOptions,
                null
            )
            val response: UploadDocumentResult = withContext(Dispatchers.IO) {
                remoteDocumentsRepository.uploadDocument(
                    encodedDocument,
                    skipLimitCheck,
                    force,
                    request
                )
            }

            // The count is reset only after the upload returns, so the next attempt for this
            // document starts at zero and skipLimitCheck can be true again.
            dataRepository.documentCounts[documentMetaInfo] = 0

            collector.emit(SuccessResult(response.documentId))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            useCase.handleUploadError(
                collector,
                documentMetaInfo,
                e
            )
        }
    }
}
