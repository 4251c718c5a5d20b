/*
 * Turns one delete request into a cold flow of resource states: Loading first, then Success or
 * Error once the request goes through the repository's API. Nothing is sent until the flow is
 * collected, and each new collection submits the request again.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.ResourceState
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.RemoteApiException
import com.gallerex.sdk.data.remote.model.request.DeleteRequest
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

@Suppress("FunctionName", "FunctionNaming")
internal class UploadResultFlow(
    private val galleRexRepository: OtpRepositoryImpl,
    private val request: DeleteRequest,
) {
    operator fun invoke(): Flow<ResourceState<String>> = flow {
        emit(ResourceState.Loading())
        try {
            // Only the network call moves to the IO dispatcher; the emits stay outside withContext
            // because a flow must emit from the collector's context.
            withContext(Dispatchers.IO) {
                galleRexRepository.api.submitRequest(request)
            }
            emit(ResourceState.Success("Success"))
        } catch (apiException: RemoteApiException) {
            emit(
                ResourceState.Error(
                    errorCode = ErrorMapper.map(
                        apiException,
                        defaultCode = GalleRexErrorCode.Unknown,
                    ),
                    apiResponse = apiException.detail.toString(),
                ),
            )
        } catch (error: Exception) {
            // Any other failure maps with UploadError as the fallback code and carries no response
            // text.
            emit(
                ResourceState.Error(
                    errorCode = ErrorMapper.map(
                        error,
                        defaultCode = GalleRexErrorCode.UploadError,
                    ),
                    apiResponse = null,
                ),
            )
        }
    }
}
