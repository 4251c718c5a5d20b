/*
 * Serializable request body that pairs a free-form JSON value with a type string.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class QuestionAnswerRequest(
    val value: JsonElement,
    val type: String
)
