/*
 * Fetches autofill data for a document: invoke posts the caller's DocumentDataRequest to
 * DOCUMENT_AUTOFILL_URL with auth headers and decodes the reply into DocumentAutofillResponseDto.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.HttpRequestFactory
import com.gallerex.sdk.data.remote.model.request.DocumentDataRequest
import com.gallerex.sdk.data.remote.model.response.DocumentAutofillResponseDto
import com.gallerex.sdk.data.util.addAuthHeaders

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

internal class DocumentDataFetcher(
    private val service: RemoteDataSource2,
    private val autofillRequest: DocumentDataRequest
) {
    suspend operator fun invoke(): DocumentAutofillResponseDto {
        val requestUrl = DOCUMENT_AUTOFILL_URL
        val requestBuilder = HttpRequestFactory.create(requestUrl).apply {
            addAuthHeaders(service.getAuthorizationService())

            // Unlike document creation, the request object is sent as given, and no client id is
            // added here.
            setBody(autofillRequest)
            method = HttpMethod.Post
        }
        return service.getHttpClient().request(requestBuilder).body()
    }
}
