/*
 * Builds a complete AnalyticsApiEvent from workflow fields and metrics supplied by the caller,
 * plus device details read from an SdkContext. createEvent takes the factory instance and reads
 * its clock and context. It derives device type, screen size, density and orientation from the
 * display metrics. It then wraps these, together with OS version, brand, model and session token,
 * in an EventContext.
 */
package com.gallerex.sdk.analytics.factory

import com.gallerex.sdk.analytics.core.DefaultEventListener
import com.gallerex.sdk.analytics.core.EventListener
import com.gallerex.sdk.analytics.core.SdkContext
import com.gallerex.sdk.analytics.model.AnalyticsApiEvent
import com.gallerex.sdk.analytics.model.DeviceInfo
import com.gallerex.sdk.analytics.model.EventContext
import com.gallerex.sdk.analytics.model.EventOptions
import com.gallerex.sdk.analytics.model.Metrics
import com.gallerex.sdk.analytics.model.OsVersionInfo
import com.gallerex.sdk.analytics.model.ScreenInfo
import kotlin.math.sqrt

class AnalyticsEventFactory(
    val contextProvider: SdkContext
) {
    /**
     * Supplies the createdAt value through now().
     */
    val timeProvider: EventListener = DefaultEventListener()

    companion object {
        // Callers pass the factory explicitly because this function lives in the companion object.
        // options always starts as a default EventOptions and clientId is always null.
        fun createEvent(
            factory: AnalyticsEventFactory,
            id: String,
            eventType: String,
            workflowId: String,
            workflowTemplateId: String?,
            workflowSessionId: String? = null,
            workflowVersion: Int? = null,
            workflowTaskId: String? = null,
            routedFromWorkflowTemplateId: String? = null,
            routedFromWorkflowId: String? = null,
            routedFromWorkflowVersion: Int? = null,
            metrics: Metrics,
        ): AnalyticsApiEvent {
            val options = EventOptions()
            val timestamp = factory.timeProvider.now()
            val contextProvider = factory.contextProvider
            val displayMetrics = contextProvider.displayInfo.getMetrics()

            // These hold raw pixel counts from the display metrics, unconverted. Both width and
            // logicalWidth receive the width value, and both height fields receive the height
            // value.
            val screenWidthDp = displayMetrics.widthPixels
            val screenHeightDp = displayMetrics.heightPixels

            // Physical size in inches is pixels divided by dots per inch, with 160 used when the
            // reported dpi is not positive. For example, 1080 px at 400 xdpi gives 2.7 inches.
            val xInches = displayMetrics.widthPixels / (displayMetrics.xdpi
                .takeIf { it > 0 } ?: 160f)
            val yInches = displayMetrics.heightPixels / (displayMetrics.ydpi
                .takeIf { it > 0 } ?: 160f)

            // The diagonal comes from the two sides by Pythagoras: 2.7 and 6.0 inches give
            // sqrt(7.29 + 36), about 6.58. That is below 7, so the device is classified as mobile.
            val diagonalInches = sqrt((xInches * xInches + yInches * yInches).toDouble()).toFloat()

            val deviceType = if (diagonalInches >= 7.0f) {
                "tablet"
            } else {
                "mobile"
            }

            val sessionId = contextProvider.sessionToken
            val platform = contextProvider.buildInfo.getOsVersion()

            val osVersion = OsVersionInfo(version = platform)

            val brand = contextProvider.buildInfo.getBrand()
            val model = contextProvider.buildInfo.getModel()

            val deviceInfo = DeviceInfo(
                type = deviceType,
                manufacturer = brand,
                model = model
            )
            // pixelDensity is densityDpi relative to 160, so 480 dpi gives 3.0. Orientation is
            // landscape only when width strictly exceeds height, so a square screen counts as
            // portrait.
            val screenInfo = ScreenInfo(
                width = screenWidthDp,
                logicalWidth = screenWidthDp,
                height = screenHeightDp,
                logicalHeight = screenHeightDp,
                pixelDensity = displayMetrics.densityDpi / 160f,
                orientation = if (displayMetrics.widthPixels > displayMetrics.heightPixels)
                    "landscape"
                else
                    "portrait"
            )

            return AnalyticsApiEvent(
                id = id,
                event = eventType,
                createdAt = timestamp,
                workflowId = workflowId,
                workflowTemplateId = workflowTemplateId,
                workflowSessionId = workflowSessionId,
                workflowVersion = workflowVersion,
                workflowTaskId = workflowTaskId,
                clientId = null,
                routedFromWorkflowTemplateId = routedFromWorkflowTemplateId,
                routedFromWorkflowId = routedFromWorkflowId,
                routedFromWorkflowVersion = routedFromWorkflowVersion,
                options = options,
                metrics = metrics,
                context = EventContext(
                    sessionToken = sessionId,
                    os = osVersion,
                    device = deviceInfo,
                    screen = screenInfo
                )
            )
        }
    }
}
