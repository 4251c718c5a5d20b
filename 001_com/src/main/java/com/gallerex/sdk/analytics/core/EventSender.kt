/*
 * Forwards each analytics event, null included, unchanged to AnalyticsService.send as a suspending
 * call.
 */
package com.gallerex.sdk.analytics.core

import com.gallerex.sdk.analytics.model.AnalyticsApiEvent
import com.gallerex.sdk.analytics.service.AnalyticsService

class EventSender(
    private val service: AnalyticsService
) {
    suspend fun sendEvent(event: AnalyticsApiEvent?) = service.send(event)
}
