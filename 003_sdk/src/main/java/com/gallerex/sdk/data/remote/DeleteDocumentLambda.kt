/*
 * Deletes one applicant's document with an authenticated DELETE and reports only the HTTP status
 * code, as text, without reading the response body.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.HttpRequestFactory
import com.gallerex.sdk.data.remote.model.response.DeleteDocumentResponse
import com.gallerex.sdk.data.util.addAuthHeaders

import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class DeleteDocumentLambda(
    private val service: RemoteDataSource2, private val applicantId: String,
    private val documentId: String
) {
    suspend operator fun invoke(): DeleteDocumentResponse {
        // The ids are joined with a slash, so applicantId "a1" and documentId "d9" give a URL
        // ending in "a1/d9".
        val requestUrl = DOCUMENTS_URL + applicantId + "/" + documentId
        val requestBuilder = HttpRequestFactory.create(requestUrl).apply {
            addAuthHeaders(service.getAuthorizationService())
            method = HttpMethod.Delete
        }
        val response = HttpStatement(requestBuilder, service.getHttpClient()).execute()
        // The numeric status is turned into a string, so a status of 204 becomes "204".
        return DeleteDocumentResponse(response.status.value.toString())
    }
}
