/*
 * Builds an AnalyticsApiEvent from caller-supplied identifiers and metrics plus device context
 * read at call time: a creation timestamp, the default locale tag, the OS version, brand and
 * model, and screen data from the system display metrics. Physical screen size decides between a
 * tablet and a mobile device type, and the session ID comes from the injected AnalyticsDefaults.
 * Each call re-reads these values, so a rotation between calls changes the width, height and
 * orientation.
 */
package com.gallerex.sdk.analytics.factory

import android.content.res.Resources
import android.os.Build
import com.gallerex.sdk.analytics.core.AnalyticsDefaults
import com.gallerex.sdk.analytics.core.SystemTimeProvider
import com.gallerex.sdk.analytics.core.TimeProvider
import com.gallerex.sdk.analytics.model.AnalyticsApiEvent
import com.gallerex.sdk.analytics.model.ContextInfo
import com.gallerex.sdk.analytics.model.DeviceInfo
import com.gallerex.sdk.analytics.model.EventMetrics
import com.gallerex.sdk.analytics.model.Options
import com.gallerex.sdk.analytics.model.ScreenInfo
import com.gallerex.sdk.analytics.model.SystemInfo
import java.time.Instant
import java.util.Locale
import kotlin.math.sqrt

class EventFactory(
    private val contextProvider: AnalyticsDefaults
) {

    private val timeProvider: TimeProvider = SystemTimeProvider()

    fun createEvent(
        id: String,
        event: String,
        workflowId: String,
        workflowTemplateId: String?,
        workflowSessionId: String?,
        workflowVersion: Int?,
        workflowTaskId: String?,
        metrics: EventMetrics
    ): AnalyticsApiEvent {
        val options = Options()

        // Instant.toString gives ISO-8601 in UTC.
        val timestamp = Instant.now().toString()

        // Compute logical screen info
        val dm = Resources.getSystem().displayMetrics

        val widthPx = dm.widthPixels
        val heightPx = dm.heightPixels

        // A non-positive reported dpi falls back to 160 so the division below stays finite.
        val xDpi = if (dm.xdpi > 0) dm.xdpi else 160f
        val yDpi = if (dm.ydpi > 0) dm.ydpi else 160f

        val widthIn = widthPx / xDpi
        val heightIn = heightPx / yDpi
        // Example: 1080×2400 px at 420 dpi gives 2.571 and 5.714 inches, so the diagonal is about
        // 6.27 inches.
        val diagonalInches = sqrt((widthIn * widthIn + heightIn * heightIn).toDouble()).toFloat()

        // With the example's 6.27 inches the type is "mobile", and 7 inches or more gives
        // "tablet".
        val deviceType = if (diagonalInches >= 7f) "tablet" else "mobile"

        val sessionId = contextProvider.sessionId
        val os = Build.VERSION.RELEASE ?: Build.VERSION.SDK_INT.toString()

        val systemInfo = SystemInfo(osVersion = os)

        val deviceInfo = DeviceInfo(
            type = deviceType,
            brand = Build.BRAND ?: "unknown",
            model = Build.MODEL ?: "unknown"
        )

        // Example: 420 dpi gives 420 / 160 = 2.625.
        val density = dm.densityDpi / 160f
        // A square screen counts as portrait.
        val orientation = if (dm.widthPixels > dm.heightPixels) "landscape" else "portrait"

        val screenInfo = ScreenInfo(
            width = widthPx,
            availableWidth = widthPx,
            height = heightPx,
            availableHeight = heightPx,
            devicePixelRatio = density,
            orientation = orientation
        )

        val contextInfo = ContextInfo(
            referrer = "",
            systemLocale = Locale.getDefault().toLanguageTag(),
            system = systemInfo,
            device = deviceInfo,
            screen = screenInfo
        )

        return AnalyticsApiEvent(
            id = id,
            event = event,
            createdAt = timestamp,
            workflowId = workflowId,
            workflowTemplateId = workflowTemplateId,
            workflowSessionId = workflowSessionId,
            workflowVersion = workflowVersion,
            workflowTaskId = workflowTaskId,
            options = options,
            metrics = metrics,
            context = contextInfo
        )
    }
}
