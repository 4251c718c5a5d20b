/*
 * Groups a section id, its ordered questions and an optional Constraint2 that is null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class FormSectionDto(
    val sectionId: String,
    val questions: List<FormQuestionDto>,
    val constraint: Constraint2? = null
)
