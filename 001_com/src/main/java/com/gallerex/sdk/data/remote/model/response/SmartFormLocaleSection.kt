package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to nulls and an empty question map rather than failing.
 */
@Serializable
internal data class SmartFormLocaleSection(
    val title: String? = null,
    val description: String? = null,
    val questions: Map<String, SmartFormLocaleQuestion> = mapOf(),
)
