/*
 * Sends an authenticated POST that creates an address. The HTTP client and authorization service
 * both come from the given AddressApi.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.RequestBuilderFactory
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal suspend fun createAddressCoroutine(
    service: AddressApi,
    request: AddressUploadRequest
): HttpResponse {
    val httpClient = service.httpClient
    val provider = service.authorizationService
    val url = "https://api.identity-service.example/v1/addresses"
    // run returns the configured builder itself, and HttpStatement pairs it with the client, so
    // nothing goes over the network until execute is called.
    val statement = HttpStatement(RequestBuilderFactory.create(url).run {
        headers(AuthHeadersBuilder(provider))
        // The type argument fixes the body's serialized type. The payload is built from the
        // service, the request and the authorization service's header() value.
        setBody<AuthorizedCreateAddressRequestModel>(
            buildPayload(
                service,
                request,
                provider.header()
            )
        )
        method = HttpMethod.Post
        this
    }, httpClient)
    // The raw response is returned whatever its status, so callers must check the status
    // themselves.
    return statement.execute()
}
