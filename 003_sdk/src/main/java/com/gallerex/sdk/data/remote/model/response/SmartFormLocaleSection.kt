package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Per-locale translated content for one form section.
 *
 * @property questions Translations keyed by question.
 */
@Serializable
data class SmartFormLocaleSection(
    val title: String? = null,
    val description: String? = null,
    val questions: Map<String, SmartFormLocaleQuestion> = emptyMap(),
)
