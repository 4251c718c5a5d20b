package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A named section whose [fields] are kept as raw JSON.
 *
 * Absent `fields` property → [fields] is null.
 */
@Serializable
data class RawSection(
    /** Name of the section. */
    val name: String,

    /**
     * Raw JSON of the section's fields, or null when absent.
     */
    val fields: JsonElement? = null
)
