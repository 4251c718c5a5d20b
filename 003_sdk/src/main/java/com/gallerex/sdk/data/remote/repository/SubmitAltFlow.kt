/*
 * Emits loading, sends the request through the compliance API's alternate submit call, then emits
 * either a fixed success or a mapped error.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.DataState
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.TaskRequest
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<DataState<String?>>.submitAltFlow(
    repository: ConfigRepository,
    request: TaskRequest
) {
    emit(LoadingState())
    try {
        // Only the network call moves to the IO dispatcher, while each emit stays in the
        // collector's own context.
        withContext(Dispatchers.IO) {
            repository.complianceApi.submitAltRequest(request)
        }
        // The API's response is ignored, and success always carries the string "Success".
        emit(Success("Success"))
    } catch (e: Exception) {
        // Any Exception thrown by the call goes to ErrorMapper with UploadError, and the error
        // state carries no data.
        val error = ErrorMapper.map(e, GalleRexErrorCode.UploadError)
        emit(ErrorState(error, null))
    }
}
