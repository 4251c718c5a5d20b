/*
 * Wraps one delete request so invoking it passes the request to the repository's API
 * submitRequest, in the caller's coroutine context.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.DeleteRequest

@Suppress("FunctionName", "FunctionNaming")
internal class SubmitRequestLambda3(
    private val galleRexRepository: OtpRepositoryImpl,
    private val request: DeleteRequest,
) {
    suspend operator fun invoke() {
        galleRexRepository.api.submitRequest(request)
    }
}
