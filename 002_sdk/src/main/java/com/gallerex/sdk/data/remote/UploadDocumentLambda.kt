/*
 * Uploads a document. The metadata request supplies the customerId and documentId that form the
 * URL, and a separate UploadDocumentRequest becomes the body. The reply is decoded into an
 * UploadDocumentResponseApiModel.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.UploadDocumentMetadataRequest
import com.gallerex.sdk.data.remote.model.request.UploadDocumentRequest
import com.gallerex.sdk.data.remote.model.response.UploadDocumentResponseApiModel
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import com.gallerex.sdk.analytics.service.RequestFactory
import com.gallerex.sdk.analytics.service.HttpStatementFactory
import com.gallerex.sdk.data.util.RequestConfigurer

internal class UploadDocumentLambda(private val remote: RemoteApiContext,
                                    private val request: UploadDocumentMetadataRequest,
                                    private val body: UploadDocumentRequest) {
    suspend operator fun invoke(): UploadDocumentResponseApiModel {
        val httpClient = remote.httpClient
        // The URL is documentsUrl() + customerId + uploadPath() + documentId. With customerId "c1"
        // and documentId "d9" it reads documentsUrl(), "c1", uploadPath(), "d9", joined with
        // nothing added, so any slashes must come from the ApiEndpoints parts.
        val builder = RequestFactory.create(
            ApiEndpoints.documentsUrl() + request.customerId + ApiEndpoints.uploadPath() + request.documentId
        )
        RequestConfigurer.configure(builder, remote.authorizationService)
        // Only body is sent; the metadata object is used for the URL alone.
        builder.setBody(body)
        return HttpStatementFactory.create(HttpMethod.Companion, builder, builder, httpClient)
            .execute()
            .body()
    }
}
