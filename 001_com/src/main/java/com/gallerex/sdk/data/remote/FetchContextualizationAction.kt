/*
 * Fetches the country configuration with one authenticated POST to a fixed context endpoint. It
 * uses the client and authorization service taken from the IdentityRemoteSource passed in. A
 * success status returns the deserialized body. Any other status throws ApiException carrying the
 * raw response text and the status code.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.common.ApiException
import com.gallerex.sdk.common.SdkException
import com.gallerex.sdk.data.remote.model.request.ContextualizationRequest
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

internal class FetchContextualizationAction(
    private val dependencies: IdentityRemoteSource
) {
    suspend operator fun invoke(): CountryConfigResponse {
        try {
            val response =
                HttpStatement(
                    builder = HttpRequestBuilder().apply {
                        url("https://context.identity-platform.example/prod/v1/context")
                        setAuthHeaders(dependencies.authorizationService)
                        // The body is a default-constructed ContextualizationRequest, so nothing
                        // from the caller goes into the request.
                        setBody(ContextualizationRequest())
                        method = HttpMethod.Post
                    },
                    client = dependencies.httpClient
                ).execute()

            return if (response.status.isSuccess()) {
                response.body()
            } else {
                // The error body is read as text so it can appear in the exception message.
                val errorBody = response.bodyAsText()
                throw ApiException(
                    message = "Failed to fetch contextualization. Status: $errorBody",
                    httpStatusCode = response.status
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so without this rethrow the next
            // catch would wrap it in SdkException and break coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // This also catches the ApiException above, so every other Exception from the call
            // reaches callers as SdkException, with the original as its cause.
            throw SdkException("Error fetching contextualization", e)
        }
    }
}
