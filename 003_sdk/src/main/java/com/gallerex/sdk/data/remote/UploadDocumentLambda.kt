/*
 * Uploads one side of a document: invoke builds a URL from DOCUMENTS_URL, the documentId,
 * UPLOAD_PATH and the side, attaches auth headers and the body model, posts it, and decodes the
 * reply into UploadDocumentResponseApiModel.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.HttpRequestFactory
import com.gallerex.sdk.data.remote.model.request.UploadDocumentRequestBodyApiModel
import com.gallerex.sdk.data.remote.model.request.UploadDocumentRequestQueryApiModel
import com.gallerex.sdk.data.remote.model.response.UploadDocumentResponseApiModel
import com.gallerex.sdk.data.util.addAuthHeaders

import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class UploadDocumentLambda(
    private val service: RemoteDataSource2,
    private val pathArgs: UploadDocumentRequestQueryApiModel,
    private val documentUploadRequest: UploadDocumentRequestBodyApiModel
) {
    suspend operator fun invoke(): UploadDocumentResponseApiModel {
        // The query model only supplies path parts: the document id comes first, then UPLOAD_PATH,
        // and the side value is appended last.
        val requestBuilder = HttpRequestFactory.create(
            DOCUMENTS_URL + pathArgs.documentId + UPLOAD_PATH + pathArgs.documentSide
        ).apply {
            addAuthHeaders(service.getAuthorizationService())

            setBody(documentUploadRequest)
            method = HttpMethod.Post
        }
        val httpStatement = HttpStatement(requestBuilder, service.getHttpClient())
        // Unlike the ID upload, this reads the response body and decodes it, so a reply that
        // cannot be read as the response model makes the call throw.
        return httpStatement.execute().body()
    }
}
