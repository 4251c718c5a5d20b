/*
 * Emits a loading state, fetches autofill data for the request, maps and saves it into the result
 * repository, then emits success with the response's string form; any exception is reported and
 * emitted as an error mapped with the upload error code.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.reportError
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.DocumentDataRequest
import com.gallerex.sdk.data.remote.model.response.mappers.DocumentAutofillMapper
import com.gallerex.sdk.presentation.common.mapError

import kotlinx.coroutines.flow.FlowCollector

/** Requests document autofill data, stores the mapped result and emits loading, success or error states. */
class UploadAutofillFlow(
    private val repositories: DocumentRepositories,
    private val request: DocumentDataRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Loading is emitted before the try, so collectors see it even when the request fails.
        collector.emit(com.gallerex.sdk.common.LoadingState())
        try {
            val response = repositories.documentsRepository
                .getDocumentAutofill(request)
            // The save runs before Success is emitted, so the stored state exists when collectors
            // react.
            repositories.sdkResultRepository
                .saveUiState(DocumentAutofillMapper.fromDto(response))
            collector.emit(Success(response.toString()))
        } catch (e: Exception) {
            reportError(e)
            // A failure in either the fetch or the save lands here, so no Success follows a failed
            // save.
            collector.emit(ErrorState(mapError(e, GalleRexErrorCode.UploadError), null))
        }
    }
}
