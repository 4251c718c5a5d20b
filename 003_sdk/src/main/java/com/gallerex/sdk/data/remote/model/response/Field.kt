package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * API DTO: form field definition.
 * Serialization names match the property names (camelCase).
 */
@Serializable
data class Field(
    val key: String,
    /** Treated as required when absent. */
    val required: Boolean = true,
)
