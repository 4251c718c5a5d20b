package com.gallerex.sdk.analytics.model

import kotlinx.serialization.Serializable

/**
 * Contextual info composition
 */
@Serializable
data class ContextInfo(
    val sourceIp: String = "",
    val source: String = "sdk",
    val sdkSource: String = "cc_android_sdk",
    val sdkVersion: String = "1.0.0",
    val userAgent: String = "",
    val captureMethod: String = "",
    val cameraName: String = "",
    val cameraSettings: Map<String, String>? = null,
    val isCrossDevice: Boolean = false,
    val explicitLocale: String = "",
    val systemLocale: String = "",
    val referrer: String,
    val system: SystemInfo? = null,
    val device: DeviceInfo? = null,
    val screen: ScreenInfo? = null
)
