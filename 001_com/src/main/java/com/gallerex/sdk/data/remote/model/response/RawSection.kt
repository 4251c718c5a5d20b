/*
 * Keeps a named section whose fields stay as unparsed JSON, null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RawSection(
    val name: String,
    val fields: JsonElement? = null
)
