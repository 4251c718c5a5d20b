/*
 * Holds a single required contextualLabel string, with a plugin-generated serializer.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FieldMeta(
    val contextualLabel: String
)
