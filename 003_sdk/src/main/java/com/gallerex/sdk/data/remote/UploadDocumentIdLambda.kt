/*
 * Posts an UploadDocumentIdRequest to the document's URL, built from DOCUMENTS_URL plus its
 * documentId, with auth headers, and returns a fixed UploadDocumentIdResponseApiModel once the
 * request finishes.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.HttpRequestFactory
import com.gallerex.sdk.data.remote.model.request.UploadDocumentIdRequest
import com.gallerex.sdk.data.remote.model.response.UploadDocumentIdResponseApiModel
import com.gallerex.sdk.data.util.addAuthHeaders

import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class UploadDocumentIdLambda(
    private val service: RemoteDataSource2,
    private val uploadIdRequest: UploadDocumentIdRequest
) {
    suspend operator fun invoke(): UploadDocumentIdResponseApiModel {
        val requestBuilder = HttpRequestFactory.create(
            DOCUMENTS_URL + uploadIdRequest.documentId
        ).apply {
            addAuthHeaders(service.getAuthorizationService())
            // The whole request object, documentId included, is serialized as the body, so the id
            // appears in both the path and the body.
            setBody(uploadIdRequest)
            method = HttpMethod.Post
        }
        // execute() runs the call, and if it throws, the fixed result below is never returned.
        HttpStatement(requestBuilder, service.getHttpClient()).execute()
        // The response body is not read; a completed request is reported as status 200.
        return UploadDocumentIdResponseApiModel("200")

    }
}
