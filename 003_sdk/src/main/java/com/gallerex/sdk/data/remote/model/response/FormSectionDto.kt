/*
 * Decoded form section from the remote response, holding its id, its questions, and an optional
 * constraint and route mode.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses the null defaults when constraint or routeMode is absent from the
 * input, while sectionId and questions must be present.
 */
@Serializable
data class FormSectionDto(
    val sectionId: String,
    val questions: List<FormQuestionDto>,
    val constraint: ConstraintDto? = null,
    val routeMode: String? = null,
)
