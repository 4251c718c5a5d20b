/*
 * Sends an address-creation request as an authenticated POST and decodes the reply into a response
 * model. Because `invoke` is an operator, callers run the call as `call()` from a coroutine.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.CreateAddressRequestModel
import com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal class CreateAddressSuspendCall(
    val service: RemoteContext,
    val request: CreateAddressRequestModel
) {
    suspend operator fun invoke(): CreateAddressResponseModel {
        val client = service.getHttpClient()
        return client.post(ApiEndpoints.createAddressUrl) {
            // The auth headers and the client id both come from the same authorization service, so
            // the headers and the body refer to one client.
            headers(AuthHeadersBuilder(service.getAuthorizationService()))
            val clientId = service.getAuthorizationService().clientId()
            // `buildRequest` combines the caller's request with the client id, so the body sent is
            // not the plain request model.
            val authorizedRequest = service.buildRequest(request, clientId)
            setBody(authorizedRequest)
        }.body<CreateAddressResponseModel>()
    }
}
