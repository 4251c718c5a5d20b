/*
 * Serializable model holding one required string under the key value.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormOptionDto(
    val value: String,
)
