/*
 * Serializable device description; type defaults to Mobile, so callers supply only brand and
 * model.
 */
package com.gallerex.sdk.analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.analytics.model.AnalyticsApiEvent.ContextInfo.DeviceInfo")
data class DeviceInfo(
    val type: String = "Mobile",
    val brand: String,
    val model: String,
)
