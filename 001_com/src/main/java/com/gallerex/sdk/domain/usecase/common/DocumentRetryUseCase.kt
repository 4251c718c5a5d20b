/*
 * Turns a failed document upload into an ErrorResult emitted on the caller's flow, and keeps a
 * per-document count of processing failures. UploadFlowLambda reads that count to decide its
 * upload flags, sets maxRetries here before each attempt and resets the count to zero after a
 * successful upload.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.local.repository.DocumentCountRepository
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.repository.DocumentCountSource
import com.gallerex.sdk.domain.repository.DocumentsRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.ScreenError
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentRetryUseCase(
    internal val documentsRepository: DocumentsRepository,
    internal val serviceDataRepository: DocumentCountSource
) {

    /**
     * Starts at -1 and is only assigned by an upload flow; this class never reads it.
     */
    internal var maxRetries = -1

    suspend fun handleUploadError(
        collector: FlowCollector<Any?>,
        documentMetaInfo: DocumentMetaInfoModel,
        exception: Exception
    ) {
        val errorResult: ScreenError =
            ErrorMapper.mapException(
                exception,
                GalleRexErrorCode.UploadError
            )
        // Only processing errors raise the count; any other mapped error is emitted without
        // changing it.
        if (errorResult is ProcessingError) {
            val dataRepository = serviceDataRepository as DocumentCountRepository
            dataRepository.documentCounts[documentMetaInfo] =
                dataRepository.getDocumentCount(documentMetaInfo) + 1
        }
        collector.emit(ErrorResult(errorResult, null))
    }
}
