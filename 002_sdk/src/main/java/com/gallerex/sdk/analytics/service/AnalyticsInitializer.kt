/*
 * Flushes a Segment Analytics client and makes sure it gets shut down. Shutdown happens when the
 * Segment.io integration reports ready, or after a five-second delay on the main thread, or at
 * once if flushing or registration throws IllegalStateException. pendingAnalytics holds the client
 * still waiting for shutdown.
 */
package com.gallerex.sdk.analytics.service

import com.segment.analytics.Analytics

internal object AnalyticsInitializer {
    private val mainThreadRunner = DelayedMainRunner
    private var activeAnalytics: Analytics? = null
    private var pendingAnalytics: Analytics? = null

    fun initialize(analytics: Analytics) {
        pendingAnalytics = analytics
        try {
            analytics.flush()
            analytics.onIntegrationReady("Segment.io", { integration: Any? ->
                onIntegrationReady(analytics, integration)
            })
            // Shut the client down after the delay if the integration has not done it already
            val shutdownDelayMs = 5_000L
            mainThreadRunner.postDelayedOnMain(shutdownDelayMs) {
                // Skips the delayed shutdown when the ready callback has already cleared this
                // client or a later initialize call replaced it.
                if (pendingAnalytics == analytics) {
                    if (pendingAnalytics == analytics) {
                        pendingAnalytics = null
                    }
                    analytics.shutdown()
                }
            }
        } catch (ex: IllegalStateException) {
            if (pendingAnalytics == analytics) {
                pendingAnalytics = null
            }
            analytics.shutdown()
        }
    }

    /**
     * Always shuts the client down, and clears pendingAnalytics only if it still points at this
     * client.
     */
    fun onIntegrationReady(analytics: Analytics, integration: Any?) {
        if (pendingAnalytics == analytics) {
            pendingAnalytics = null
        }
        analytics.shutdown()
    }
}
