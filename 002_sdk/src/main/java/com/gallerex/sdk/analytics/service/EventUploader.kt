/*
 * Sends one analytics event over HTTP on the IO dispatcher through SendEventRequestLambda and
 * reads the response body as text.
 */
package com.gallerex.sdk.analytics.service

import com.gallerex.sdk.analytics.model.AnalyticsEvent3
import com.gallerex.sdk.data.local.AuthorizationService
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventUploader(
    val httpClient: HttpClient,
    val authorizationService: AuthorizationService
) {
    suspend fun sendEvent(event: AnalyticsEvent3): Result<Unit> {
        // Any exception thrown while sending or reading is returned as a failed Result, and a
        // success carries no value.
        return runCatching {
            val response = withContext(Dispatchers.IO) {
                SendEventRequestLambda(event)
            }
            response.call.body<String>()
        }.map { }
    }
}
