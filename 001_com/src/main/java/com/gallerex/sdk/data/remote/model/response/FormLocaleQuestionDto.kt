/*
 * Holds one question's localized texts, each optional, plus options keyed by string.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormLocaleQuestionDto(
    val title: String? = null,
    val description: String? = null,
    val placeholder: String? = null,
    val options: Map<String, String>? = null,
)
