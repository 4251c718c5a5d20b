/*
 * Sends the EidFtnUrlRequest fixed at construction to the generateFtnUrl endpoint with
 * authorization headers, and decodes the reply into an EIDFTNUrlResponseModel. Each invoke issues
 * one fresh call built from the same request.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.EidFtnUrlRequest
import com.gallerex.sdk.data.remote.model.response.EIDFTNUrlResponseModel
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import com.gallerex.sdk.analytics.service.RequestFactory
import com.gallerex.sdk.analytics.service.HttpStatementFactory
import com.gallerex.sdk.data.util.AuthHeadersBuilder

internal class EidFtnUrlLambda(private val service: AadhaarOtpClient,
                               private val request: EidFtnUrlRequest) {
    suspend operator fun invoke(): EIDFTNUrlResponseModel {
        val httpClient = service.httpClient

        val builder = RequestFactory.create(ApiEndpoints.generateFtnUrl)
        // The headers are built from the client's authorizationService at each invoke, not at
        // construction.
        builder.headers(AuthHeadersBuilder(service.authorizationService))
        builder.setBody(request)
        // body() deserializes the response, so a reply that does not fit the model ends the call
        // with an exception instead of a value.
        return HttpStatementFactory.create(HttpMethod.Companion, builder, builder, httpClient)
            .execute()
            .body()
    }
}
