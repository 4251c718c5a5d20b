/*
 * Uploads a document and reports progress to the collector. It first emits LoadingState, then runs
 * CustomerInfoApiLambda on the IO dispatcher as the suspend block, built from the remote
 * repository and both ids. After that it emits SuccessResult(Unit), or, on any Exception, logs it
 * and emits an ErrorResult.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.repository.CustomerInfoApiLambda
import com.gallerex.sdk.data.remote.repository.RemoteDocumentsRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun uploadDocumentFlow2(
    flowCollector: FlowCollector<Any>,
    documentsUseCase: DocumentsRepositoryHolder,
    customerId: String,
    documentId: String,
    documentModel: ScanRequest,
) {
    flowCollector.emit(LoadingState())
    try {
        // The cast throws ClassCastException for any other repository type, which the catch turns
        // into an error result.
        val repo = documentsUseCase.documentsRepository as RemoteDocumentsRepository
        withContext(
            Dispatchers.IO,
            CustomerInfoApiLambda(
                repo = repo,
                customerId = customerId,
                documentId = documentId,
            )
        )
        flowCollector.emit(SuccessResult(Unit))
    } catch (e: Exception) {
        ErrorLogger.log(e)
        // ErrorMapper receives UploadError along with the exception, and the ErrorResult's second
        // argument is null.
        flowCollector.emit(ErrorResult(ErrorMapper.mapException(e, GalleRexErrorCode.UploadError), null))
    }
}
