/*
 * Sends an UploadDocumentIdRequest to the documents URL followed by that request's documentId.
 * RequestConfigurer applies the headers from the shared context, and the request object itself is
 * the body.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.UploadDocumentIdRequest
import com.gallerex.sdk.data.remote.model.response.UploadDocumentIdResponseApiModel
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import com.gallerex.sdk.analytics.service.RequestFactory
import com.gallerex.sdk.analytics.service.HttpStatementFactory
import com.gallerex.sdk.data.util.RequestConfigurer

internal class UploadDocumentIdLambda(private val remote: RemoteApiContext,
                                      private val request: UploadDocumentIdRequest) {
    suspend operator fun invoke(): UploadDocumentIdResponseApiModel {
        val httpClient = remote.httpClient
        // No separator is added between documentsUrl() and documentId, so any slash has to come
        // from documentsUrl().
        val builder = RequestFactory.create(ApiEndpoints.documentsUrl() + request.documentId)
        RequestConfigurer.configure(builder, remote.authorizationService)
        builder.setBody(request)
        // The response is awaited but neither read nor checked here.
        HttpStatementFactory.create(HttpMethod.Companion, builder, builder, httpClient)
            .execute()
        // The returned model always carries "200", whatever response came back from the call
        // above.
        return UploadDocumentIdResponseApiModel("200")
    }
}
