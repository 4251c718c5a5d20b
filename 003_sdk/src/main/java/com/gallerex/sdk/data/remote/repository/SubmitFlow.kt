/*
 * Emits loading, posts the request with the compliance API's submitRequest, then emits a fixed
 * success or an error built by ErrorMapper.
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

internal suspend fun FlowCollector<DataState<String?>>.submitFlow(
    repository: ConfigRepository,
    request: TaskRequest
) {
    emit(LoadingState())
    try {
        // The blocking network work runs on the IO dispatcher, and emission happens back in the
        // collector's context.
        withContext(Dispatchers.IO) {
            repository.complianceApi.submitRequest(request)
        }
        // Reached only if submitRequest returns without throwing, and whatever it returns is
        // discarded.
        emit(Success("Success"))
    } catch (e: Exception) {
        // Every caught Exception is mapped with UploadError, and the error state holds null data.
        val error = ErrorMapper.map(e, GalleRexErrorCode.UploadError)
        emit(ErrorState(error, null))
    }
}
