/*
 * Decodes a localized form section; title and description may be absent, but a missing questions
 * field makes decoding fail.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormLocaleSectionDto(
    val title: String? = null,
    val description: String? = null,
    val questions: Map<String, FormLocaleQuestionDto>
)
