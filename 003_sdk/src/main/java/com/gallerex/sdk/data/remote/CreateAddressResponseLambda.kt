/*
 * Posts a create-address request to a path for one client and decodes the reply into a
 * CreateAddressResponseModel. It builds the body like executeCreateAddress, but reads the response
 * instead of returning it raw.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.CreateAddressRequest
import com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
import com.gallerex.sdk.data.util.addAuthHeaders
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal suspend fun AddressApi.fetchCreateAddressResponse(
    clientId: String,
    request: CreateAddressRequest
): CreateAddressResponseModel {
    val client = this.client
    val requestBuilder = HttpRequestBuilder().apply {
        // The client id is appended as a path segment with no encoding, so clientId abc gives
        // BUILD_ADDRESS_BASE/abc.
        url("${EndPoint.BUILD_ADDRESS_BASE}/$clientId")
        addAuthHeaders(authorizationService)
        setBody(mapRequest(request, authorizationService.sessionId))
        method = HttpMethod.Post
    }

    // Decoding runs after execute returns; a reply that cannot be read as
    // CreateAddressResponseModel makes this call throw.
    return HttpStatement(requestBuilder, client).execute().body<CreateAddressResponseModel>()
}
