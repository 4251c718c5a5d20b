/*
 * Has the same two nullable properties as MapTo, each defaulting to null, so either key may be
 * omitted.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MapToDto(
    val field: String? = null,
    val path: String? = null
)
