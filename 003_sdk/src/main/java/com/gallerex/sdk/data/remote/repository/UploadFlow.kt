/*
 * Emits loading, calls the compliance API's deleteAccount with the request's url and delete
 * payload, then emits a fixed success or a mapped error.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.DataState
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.DeleteRequest
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<DataState<String?>>.uploadFlow(
    repository: ConfigRepository,
    request: DeleteRequest
) {
    emit(LoadingState())
    try {
        withContext(Dispatchers.IO) {
            // The url and payload come from the same DeleteRequest, and the call runs on the IO
            // dispatcher.
            repository.complianceApi.deleteAccount(request.url, request.deleteRequest)
        }
        // Reached only when deleteAccount returns without throwing, and its result is ignored.
        emit(Success("Success"))
    } catch (e: Exception) {
        // Failures are reported with the UploadError code passed to ErrorMapper, and the error
        // state carries no data.
        val error = ErrorMapper.map(e, GalleRexErrorCode.UploadError)
        emit(ErrorState(error, null))
    }
}
