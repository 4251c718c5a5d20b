package com.gallerex.sdk.analytics.service

import com.gallerex.sdk.analytics.model.AnalyticsApiEvent
import com.gallerex.sdk.data.local.AuthorizationService2
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import com.segment.analytics.Analytics
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsService(
    private val httpClient: HttpClient,
    private val authorizationService: AuthorizationService2
) {
    companion object {
        /** The Segment client, built once by the nav host. */
        var analytics: Analytics? = null
    }

    suspend fun sendEvent(
        event: AnalyticsApiEvent
    ): Result<Unit> = runCatching {
        val response = withContext(Dispatchers.IO) {
            httpClient.post("https://api.identity-platform.example/v1/analytics/events") {
                // Headers are built from authorizationService on every call rather than reused
                // between requests.
                headers(AuthHeadersBuilder(authorizationService))
                // The caller's clientId is never sent; it is replaced by
                // authorizationService.clientId(), and every other field is copied unchanged.
                setBody(
                    AnalyticsApiEvent(
                        id = event.id,
                        event = event.event,
                        createdAt= event.createdAt,
                        workflowId = event.workflowId,
                        workflowTemplateId = event.workflowTemplateId,
                        workflowSessionId = event.workflowSessionId,
                        workflowVersion = event.workflowVersion,
                        workflowTaskId = event.workflowTaskId,
                        clientId = authorizationService.clientId(),
                        options = event.options,
                        metrics =event.metrics,
                        context= event.context,
                    )
                )
            }
        }
        // The response body is read as a non-null String and then discarded.
        response.body<String>()
    }
}
