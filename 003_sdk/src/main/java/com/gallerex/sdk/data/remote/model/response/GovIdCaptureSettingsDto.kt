package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * DTO representing Government ID capture settings.
 */
@Serializable
data class GovIdCaptureSettingsDto(
    val qualityCheckAttempts: Int? = null,
    val liveCaptureOnly: Boolean? = null
)
