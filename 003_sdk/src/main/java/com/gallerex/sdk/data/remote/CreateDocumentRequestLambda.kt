/*
 * Sends a create-document POST: invoke builds a request for CREATE_DOCUMENT_URL through
 * HttpRequestFactory, adds auth headers, wraps the caller's model together with the client id, and
 * sends it through the data source's HTTP client.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.HttpRequestFactory
import com.gallerex.sdk.data.remote.model.request.CreateDocumentRequestModel
import com.gallerex.sdk.data.remote.model.response.CreateDocumentResponseApiModel
import com.gallerex.sdk.data.util.addAuthHeaders

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

internal class CreateDocumentRequestLambda(
    private val service: RemoteDataSource2,
    private val createDocumentRequest: CreateDocumentRequestModel
) {


    suspend operator fun invoke() : CreateDocumentResponseApiModel {
        val requestUrl = CREATE_DOCUMENT_URL
        val requestBuilder = HttpRequestFactory.create(requestUrl).apply {
            addAuthHeaders(service.getAuthorizationService())
            // The client id comes from the same authorization service used for the headers; the
            // other four fields are copied unchanged from the request model.
            setBody(AuthorizedCreateDocumentRequestApiModel(
                service.getAuthorizationService().getClientId(),
                createDocumentRequest.type,
                createDocumentRequest.classification,
                createDocumentRequest.issuingCountry,
                createDocumentRequest.requestMetadata
            ))
            method = HttpMethod.Post
        }
        // body() decodes the reply into CreateDocumentResponseApiModel, and the call throws if the
        // reply cannot be read as that type.
        return service.getHttpClient().request(requestBuilder).body()
    }
}
