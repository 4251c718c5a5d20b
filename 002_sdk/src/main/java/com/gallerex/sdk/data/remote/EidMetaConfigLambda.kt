/*
 * Fetches the kmiMetaConfig settings by sending an authorized request with an empty body, and
 * decodes the reply into an EidMetaConfigResponseModel. It takes no caller input, so every invoke
 * sends the same request.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.EmptyRequest
import com.gallerex.sdk.data.remote.model.response.EidMetaConfigResponseModel
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import com.gallerex.sdk.analytics.service.RequestFactory
import com.gallerex.sdk.analytics.service.HttpStatementFactory
import com.gallerex.sdk.data.util.AuthHeadersBuilder

internal class EidMetaConfigLambda(private val service: AadhaarOtpClient) {
    suspend operator fun invoke(): EidMetaConfigResponseModel {
        val httpClient = service.httpClient

        val builder = RequestFactory.create(ApiEndpoints.kmiMetaConfig)
        builder.headers(AuthHeadersBuilder(service.authorizationService))
        // An EmptyRequest is still set as the body, so the call carries a body object rather than
        // none.
        builder.setBody(EmptyRequest())
        return HttpStatementFactory.create(HttpMethod.Companion, builder, builder, httpClient)
            .execute()
            .body()
    }
}
