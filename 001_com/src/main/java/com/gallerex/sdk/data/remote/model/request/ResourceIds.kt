/*
 * Serializable internal request item with a required type, optional ids and result, and a flag
 * defaulting to false.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class ResourceIds(
    val type: String,
    val id: String? = null,
    val requestId: String? = null,
    val useCodeRegister: Boolean = false,
    val result: FormResultRequest? = null
)
