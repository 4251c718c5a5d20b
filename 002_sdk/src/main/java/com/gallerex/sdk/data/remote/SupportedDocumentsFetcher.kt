/*
 * Builds a request for the supported-documents endpoint and adds headers derived from the
 * authorization service. It then sets GET, executes the request through the shared client, and
 * deserializes the body into the container type.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.RequestFactory
import com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModelContainer
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class SupportedDocumentsFetcher(private val context: ApiContext) {
    /**
     * Function to fetch list of supported document types from the backend
     */
    suspend fun fetch(): SupportedDocumentsApiModelContainer {
        val client = context.httpClient
        val request = RequestFactory.create(ApiEndpoints.supportedDocumentsEndpoint)

        val headers = AuthHeadersBuilder(context.authorizationService)
        request.headers(headers)
        request.method = HttpMethod.Get

        // body() picks its deserialization target from the function's declared return type.
        return HttpStatement(request, client).execute().body()
    }
}
