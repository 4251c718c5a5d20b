/*
 * Submits a document id by posting the request body to a path that holds that id, with auth
 * headers set from the remote source.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.DocumentIdBody
import com.gallerex.sdk.data.remote.model.response.UploadDocumentIdResponseApiModel
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class SubmitDocumentCall internal constructor(
    private val remoteClient: EidRemoteSource,
    private val request: DocumentIdBody
) {
    suspend fun execute(): UploadDocumentIdResponseApiModel {
        // The path segment comes from request.documentId(), so the URL and the posted body come
        // from the same request object.
        remoteClient.httpClient.request("https://api.verify.example/v1/documents/${request.documentId()}") {
            setAuthHeaders(remoteClient.authorizationService)
            setBody(request)
            method = HttpMethod.Post
        }
        // The response body is not read; an empty model is returned.
        return UploadDocumentIdResponseApiModel()
    }
}
