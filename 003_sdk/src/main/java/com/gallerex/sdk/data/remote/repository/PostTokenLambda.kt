/*
 * Sends a POST to tokenRequestUrl with headers from AuthHeaders(token), using the HTTP client held
 * by the config repository.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.analytics.service.HttpRequestFactory
import com.gallerex.sdk.data.remote.AuthHeaders
import com.gallerex.sdk.data.remote.EncodedStrings
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class PostTokenLambda(private val repository: RemoteConfigRepository, private val token: String) {
    suspend fun run() {
        val client = repository.holder.client
        // HttpRequestFactory.create supplies the request builder, and apply fills in headers and
        // method before HttpStatement binds it to the client.
        HttpStatement(HttpRequestFactory.create(EncodedStrings.tokenRequestUrl).apply {
            headers(AuthHeaders(token))
            method = HttpMethod.Post
        }, client).execute()
    }
}
