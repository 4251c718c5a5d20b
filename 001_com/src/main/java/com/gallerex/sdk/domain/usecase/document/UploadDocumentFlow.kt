/*
 * Uploads one document request and reports progress to a flow collector. It first emits a loading
 * state, then either a success carrying the response's string form or an error result.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.UploadDocumentRequest
import com.gallerex.sdk.data.remote.model.response.mappers.DtoMapper
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class UploadDocumentFlow(
    private val useCases: UploadDocumentUseCase,
    private val request: UploadDocumentRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(LoadingState())
        try {
            val responseBody = useCases.documentsRepository.upload(request)
            // Client details are stored before success is emitted, so the stored meta info is
            // already set when collectors see success.
            useCases.sdkResultRepository.setMetaInfo(DtoMapper.toClientDetails(responseBody))
            collector.emit(SuccessResult(responseBody.toString()))
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            collector.emit(
                ErrorResult(
                    ErrorMapper.mapException(
                        ex,
                        GalleRexErrorCode.UploadError
                    ),
                    null
                )
            )
        }
    }
}
