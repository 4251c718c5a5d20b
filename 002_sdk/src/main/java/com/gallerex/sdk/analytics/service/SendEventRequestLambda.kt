/*
 * Builds and executes the HTTP request that uploads an analytics event to ApiEndpoints.eventsUrl
 * with authorization headers. The event is copied field by field, with workflowToken replaced by
 * the authorization service's current token. The body and its reflected type are set before
 * StatementExecutor runs the request on the uploader's client.
 */
package com.gallerex.sdk.analytics.service

import com.gallerex.sdk.analytics.model.AnalyticsEvent3
import com.gallerex.sdk.data.remote.ApiEndpoints
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal suspend fun EventUploader.SendEventRequestLambda(
    event: AnalyticsEvent3
): HttpResponse {
    val client = httpClient
    val authHeadersBuilder = AuthHeadersBuilder(authorizationService)
    val request = RequestFactory.create(ApiEndpoints.eventsUrl)
    request.headers(authHeadersBuilder)
    // The event is sent with the current token of the authorization service
    val workflowToken = authorizationService.token()
    // Every other field is carried over unchanged, and the caller's event object is left as it
    // was.
    val updatedEvent = AnalyticsEvent3(
        id = event.id,
        event = event.event,
        createdAt = event.createdAt,
        workflowId = event.workflowId,
        userAgent = event.userAgent,
        sessionId = event.sessionId,
        sequence = event.sequence,
        screen = event.screen,
        workflowToken = workflowToken,
        referrer = event.referrer,
        language = event.language,
        duration = event.duration,
        options = event.options,
        metrics = event.metrics,
        environment = event.environment
    )
    val body = updatedEvent as Any
    // OutgoingContent is sent as is, with no body type. Any other object gets its Kotlin and Java
    // type recorded so the client can serialize it.
    when (body) {
        is OutgoingContent -> {
            request.body = body
            request.bodyType = null
        }
        else -> {
            request.body = body
            val type = typeOf<AnalyticsEvent3>()
            RequestBodyTyper.setBodyType(AnalyticsEvent3::class.java, type.javaType, type, request)
        }
    }
    val call = StatementExecutor.create(HttpMethod.Companion, request, request, client)
    return call.execute()
}
