/*
 * Sends any RequestBody to a path the caller chooses and returns the raw HttpResponse, leaving
 * status checks and decoding to the caller. RequestConfigurer applies the headers, using the
 * authorization service from the shared context.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestBody
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import com.gallerex.sdk.analytics.service.RequestFactory
import com.gallerex.sdk.analytics.service.HttpStatementFactory
import com.gallerex.sdk.data.util.RequestConfigurer

internal class SendRequestLambda(private val remote: RemoteApiContext,
                                 private val url: String,
                                 private val request: RequestBody) {
    suspend operator fun invoke(): HttpResponse {
        val httpClient = remote.httpClient
        // The url sits between requestPrefix() and requestSuffix(), so url "x" becomes prefix +
        // "x" + suffix; both parts are computed at each invoke.
        val builder = RequestFactory.create(ApiEndpoints.requestPrefix() + url + ApiEndpoints.requestSuffix())
        RequestConfigurer.configure(builder, remote.authorizationService)
        builder.setBody(request)
        // There is no body() call, so the response is returned unread.
        return HttpStatementFactory.create(HttpMethod.Companion, builder, builder, httpClient)
            .execute()
    }
}
