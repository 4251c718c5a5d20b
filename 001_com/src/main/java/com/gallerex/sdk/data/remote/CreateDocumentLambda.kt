/*
 * Creates a document remotely. The caller's request is copied field by field into
 * AuthorizedCreateDocumentRequestApiModel together with the client id. That body is then posted
 * with auth headers, and the response is decoded.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.CreateDocumentRequestApiModel
import com.gallerex.sdk.data.remote.model.response.CreateDocumentResponseApiModel
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

public suspend fun EidRemoteSource.createDocument(request: CreateDocumentRequestApiModel): CreateDocumentResponseApiModel {
    // The request body carries the client id of the current authorization.
    val requestBody = AuthorizedCreateDocumentRequestApiModel(
        clientId = authorizationService.clientId(),
        type = request.type,
        classification = request.classification,
        issuingCountry = request.issuingCountry,
        requestMetadata = request.requestMetadata
    )

    // Posts requestBody rather than the caller's request, so the sent body includes clientId.
    return httpClient.post("https://api.service.example/v1/documents/") {
        setAuthHeaders(authorizationService)
        setBody(requestBody)
    }.body<CreateDocumentResponseApiModel>()
}
