/*
 * Does the same address-creation POST as the fixed-endpoint call, but at a caller-given path under
 * the base URL. The headers are applied through `RequestConfigurer`, and the body gets the client
 * id added by `buildRequest`.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.CreateAddressRequestModel
import com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
import com.gallerex.sdk.data.util.RequestConfigurer
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal class PathedCreateAddressSuspendCall(
    val service: RemoteContext,
    val path: String,
    val request: CreateAddressRequestModel
) {
    suspend operator fun invoke(): CreateAddressResponseModel {
        val client = service.getHttpClient()
        // The path is joined to the base URL with one slash, so it is written relative to the
        // base. For example, "addresses" gives baseUrl() + "/addresses".
        val fullPath = ApiEndpoints.baseUrl() + "/" + path
        return client.post(fullPath) {
            RequestConfigurer.configure(this, service.getAuthorizationService())
            val clientId = service.getAuthorizationService().clientId()
            val authorizedRequest = service.buildRequest(request, clientId)
            setBody(authorizedRequest)
        }.body<CreateAddressResponseModel>()
    }
}
