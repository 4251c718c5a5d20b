/*
 * Posts a default ContextualizationRequest to the contextualization URL with auth headers from the
 * service's authorization service and decodes a CountryConfigResponse from a successful reply.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.common.ApiException
import com.gallerex.sdk.common.ApiStatusException
import com.gallerex.sdk.data.remote.model.request.ContextualizationRequest
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse
import com.gallerex.sdk.data.util.HttpRequestUtils
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

/**
 * Fetches the country contextualization config with one authorized POST, and reports every failure
 * except cancellation as an ApiException.
 */
internal class CountryConfigFetcher(
    private val service: RemoteApi
) {

    suspend fun fetch(): CountryConfigResponse {
        return try {
            val httpClient = service.httpClient
            val requestBuilder = HttpRequestBuilder().apply {
                url(EncodedStrings.countryContextualizationUrl)
                // Inside apply, `this` is the request builder, so the qualified
                // this@CountryConfigFetcher is needed to reach the service.
                HttpRequestUtils.addAuthHeaders(this, this@CountryConfigFetcher.service.authorizationService)
                setBody(ContextualizationRequest())
                method = HttpMethod.Post
            }

            val response = HttpStatement(requestBuilder, httpClient).execute()

            // isSuccess covers status codes 200 to 299; for any other status the body text goes
            // into the exception message and the status is attached.
            if (response.status.isSuccess()) {
                response.call.body<CountryConfigResponse>()
            } else {
                val errorText = response.bodyAsText()
                throw ApiStatusException(
                    "Failed to fetch contextualization. Status: $errorText",
                    response.status
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw ApiException("Error fetching contextualization", e)
        }
    }
}
