/*
 * Serializable screen size, usable size, pixel ratio and orientation; every field must be given.
 */
package com.gallerex.sdk.analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized name is the nested ContextInfo path, not this package.
 */
@Serializable
@SerialName("com.gallerex.sdk.analytics.model.AnalyticsApiEvent.ContextInfo.ScreenInfo")
data class ScreenInfo(
    val width: Int,
    val availableWidth: Int,
    val height: Int,
    val availableHeight: Int,
    val devicePixelRatio: Float,
    val orientation: String,
)
