/*
 * Serializable challenge record with a type, string values and optional language.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeApiModel(
    val type: String,
    val value: List<String>,
    val language: String?,
)
