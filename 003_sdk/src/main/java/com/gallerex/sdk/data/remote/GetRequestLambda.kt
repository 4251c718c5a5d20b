/*
 * Fetches the supported documents with an authorized GET and returns the raw HTTP response.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.util.addAuthHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal suspend fun DocumentsApi.executeFetchSupportedDocuments(): HttpResponse {
    // DocumentsApi exposes its client as httpClient, not client as AddressApi does.
    val client = this.httpClient
    val requestBuilder = HttpRequestBuilder().apply {
        url(EndPoint.BUILD_FETCH_SUPPORTED_DOCUMENTS)
        addAuthHeaders(authorizationService)
        // No body is set, so only the URL and auth headers are sent.
        method = HttpMethod.Get
    }

    return HttpStatement(requestBuilder, client).execute()
}
