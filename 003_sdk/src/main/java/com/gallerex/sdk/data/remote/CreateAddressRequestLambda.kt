/*
 * Sends an authorized POST that creates an address and returns the raw HTTP response without
 * reading its body.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.CreateAddressRequest
import com.gallerex.sdk.data.util.addAuthHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal suspend fun AddressApi.executeCreateAddress(request: CreateAddressRequest): HttpResponse {
    val client = this.client
    val requestBuilder = HttpRequestBuilder().apply {
        url(EndPoint.BUILD_CREATE_ADDRESS)
        addAuthHeaders(authorizationService)
        // The body comes from mapRequest, which combines the caller's request with the current
        // session id from authorizationService.
        setBody(mapRequest(request, authorizationService.sessionId))
        method = HttpMethod.Post
    }

    // The response is returned unread, so the caller decides how to handle status and body.
    return HttpStatement(requestBuilder, client).execute()
}
