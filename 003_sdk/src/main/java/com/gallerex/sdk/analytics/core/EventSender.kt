/*
 * Passes an AnalyticsApiEvent straight to AnalyticsService.sendEvent and returns that call's
 * Result unchanged.
 */
package com.gallerex.sdk.analytics.core

import com.gallerex.sdk.analytics.model.AnalyticsApiEvent
import com.gallerex.sdk.analytics.service.AnalyticsService

class EventSender(
    val service: AnalyticsService
) {
    suspend fun sendEvent(event: AnalyticsApiEvent): Result<Unit> {
        return service.sendEvent(event)
    }
}
