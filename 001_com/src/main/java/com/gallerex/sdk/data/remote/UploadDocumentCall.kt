/*
 * Uploads one side of a document by posting a separate upload body, with auth headers, to a URL
 * built from the context request's document id and side, then decodes the reply.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.ContextRequest
import com.gallerex.sdk.data.remote.model.request.UploadDocumentBody
import com.gallerex.sdk.data.remote.model.response.UploadDocumentResponseApiModel
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class UploadDocumentCall internal constructor(
    private val remoteClient: EidRemoteSource,
    private val uploadParams: ContextRequest,
    private val body: UploadDocumentBody,
) {
    suspend fun execute(): UploadDocumentResponseApiModel {
        return remoteClient.httpClient.request("https://api.verify.example/v1/documents/${uploadParams.documentId()}/upload/${uploadParams.side()}") {
            setAuthHeaders(remoteClient.authorizationService)
            // The qualified this is needed because, inside the builder lambda, a bare body would
            // resolve to the request builder's own body property.
            setBody(this@UploadDocumentCall.body)
            method = HttpMethod.Post
        }.body()
    }
}
