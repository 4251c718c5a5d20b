package com.gallerex.sdk.analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor fixes os to "Android" and fills both browser fields with "N/A", so
 * only the OS version varies.
 */
@Serializable
@SerialName("com.gallerex.sdk.analytics.model.AnalyticsApiEvent.ContextInfo.SystemInfo")
data class SystemInfo(
    val os: String,
    val osVersion: String,
    val browser: String,
    val browserVersion: String,
) {
    // Native Android app: there is no browser to report.
    constructor(osVersion: String) : this("Android", osVersion, "N/A", "N/A")
}
