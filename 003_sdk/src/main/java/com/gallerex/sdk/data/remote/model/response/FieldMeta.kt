/*
 * Deserializable record holding a field's contextual label, which must be present and non-null
 * because it has no default.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class FieldMeta(
    val contextualLabel: String
)
