/*
 * Serializable locale section: title and description may be missing, but questions are required.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class FormLocaleSectionDto(
    val title: String? = null,
    val description: String? = null,
    val questions: Map<String, Field>
)
