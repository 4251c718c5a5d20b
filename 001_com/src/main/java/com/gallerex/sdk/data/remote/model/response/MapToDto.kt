/*
 * A serializable field and path pair. Both default to null, so either may be absent from input.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MapToDto(
    val field: String? = null,
    val path: String? = null
)
