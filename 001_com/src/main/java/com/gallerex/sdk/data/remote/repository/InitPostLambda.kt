/*
 * Sends the init POST for a client token. It takes the HTTP client from the repository's initApi
 * and builds the request with RequestBuilderFactory. It adds headers from AuthHeadersBuilder, then
 * runs the request as a Ktor HttpStatement on the caller's dispatcher and discards the response.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.analytics.service.RequestBuilderFactory
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class InitPostLambda(
    private val repository: InitRepository,
    private val token: String,
) {
    suspend fun invoke() {
        val initApi = repository.initApi
        val client = initApi.httpClient
        HttpStatement(
            RequestBuilderFactory.create("https://api.verify-sdk.example/v1/init").apply {
                headers(AuthHeadersBuilder(token))
                method = HttpMethod.Post
            },
            client,
        ).execute()
    }
}
