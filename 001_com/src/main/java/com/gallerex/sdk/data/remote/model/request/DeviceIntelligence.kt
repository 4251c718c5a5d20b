/*
 * Serializable holder pairing a raw response string with its request identifier.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class DeviceIntelligence (
    val rawResponse: String,
    val requestId: String
)
