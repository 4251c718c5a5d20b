/*
 * Deserializes a question as an optional type string plus a raw JSON value, both null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TaskResourceQuestion(
    val type: String? = null,
    val value: JsonElement? = null,
)
