/*
 * Holds one challenge from the remote API as its type, values and optional language, decoded
 * through kotlinx.serialization.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ChallengeApiModel(
    val type: String,
    val value: List<String>,
    val language : String?
)
