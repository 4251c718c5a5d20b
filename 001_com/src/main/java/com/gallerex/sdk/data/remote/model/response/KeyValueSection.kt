/*
 * Named section with a required, nullable map from field keys to flags.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class KeyValueSection(
    override val name: String,
    val fields: Map<String, Boolean>?,
) : BaseModel()
