/*
 * Holds default analytics context: no session ID, plus build and display providers.
 */
package com.gallerex.sdk.analytics.core

class AnalyticsDefaults {
    val sessionId: String? = null
    val buildInfo: BuildInfoProvider = BuildInfo()
    val displayInfo: DisplayInfoProvider = DisplayInfo()
}
