package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Government ID capture settings.
 *
 * @property qualityCheckAttempts Number of quality-check attempts
 * @property liveCaptureOnly      Whether only live captures are accepted
 */
@Serializable
data class GovIdCaptureSettings(
    val qualityCheckAttempts: Int? = null,
    val liveCaptureOnly: Boolean? = null
)
