/*
 * Deletes a document resource with an authenticated DELETE and wraps the status code as text.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.response.DeleteDocumentResponse
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.request.delete

public suspend fun EidRemoteSource.deleteDocument(documentId: String, resourceId: String): DeleteDocumentResponse {
    // The path nests resourceId under documentId, so ids "d1" and "r9" give .../documents/d1/r9.
    val url = "https://api.service.example/v1/documents/$documentId/$resourceId"
    val response = httpClient.delete(url) {
        setAuthHeaders(authorizationService)
    }
    // Only the HTTP status code is reported back.
    return DeleteDocumentResponse(response.status.value.toString())
}
