/*
 * Serializable answer that pairs any JSON value with a type string; both fields are required.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class QuestionAnswerRequest(
    val value: JsonElement,
    val type: String
)
