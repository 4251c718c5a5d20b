/*
 * Describes one form section and its questions; constraint is nullable and has no default value.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SectionItem(
    val sectionId: String,
    val title: String,
    val description: String,
    val numberOfQuestions: Int,
    val questions: List<QuestionItem>,
    val constraint: Constraint?
)
