/*
 * Sends the customer info request as an authenticated POST to the client update endpoint, using
 * the client and authorization service from ConsentRemoteSource.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.RequestBuilderFactory
import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.data.util.attachHeaders
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class UpdateClientAction(
    private val request: CustomerInfoRequest,
    private val dependencies: ConsentRemoteSource
) {
    suspend operator fun invoke() {
        // Mutates the request passed to the constructor, so any other holder of that object also
        // sees the new clientId.
        request.clientId = dependencies.authorizationService.clientId()
        // The response is read as a String and discarded, and the function returns Unit.
        HttpStatement(builder = RequestBuilderFactory.createBuilder("https://api.identity-platform.example/v1/clients/update").apply {
            headers {
                attachHeaders(dependencies.authorizationService)
            }
            setBody(request)
            method = HttpMethod.Post
        }, client = dependencies.httpClient).execute().body<String>()
    }
}
