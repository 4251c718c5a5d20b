/*
 * Sends an ApiRequestBody as an authorized POST, taking both the session id and the auth headers
 * from the service's session store.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.HttpRequestFactory
import com.gallerex.sdk.data.remote.model.request.ApiRequestBody
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class AuthorizedPostLambda(
    private val request: ApiRequestBody,
    private val service: ApiRequestContext,
) {

    suspend fun send() {
        // The session id must be set before setBody so that the body sent carries the current
        // session.
        request.sessionId = service.sessionStore.sessionId
        val requestBuilder = HttpRequestFactory.createRequest(EncodedStrings.authorizedPostUrl).apply {
            headers(AuthHeadersBuilder(service.sessionStore))
            setBody(request)
            method = HttpMethod.Post
        }
        // The response body is read as a String and discarded.
        HttpStatement(requestBuilder, service.httpClient).execute().call.body<String>()
    }
}
