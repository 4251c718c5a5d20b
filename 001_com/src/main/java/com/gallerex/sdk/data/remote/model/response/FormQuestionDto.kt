/*
 * Serializable form question: questionId, required and component must be present; constraint and
 * persistenceRule default null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormQuestionDto(
    val questionId: String,
    val required: Boolean,
    val component: Component,
    val constraint: Constraint2? = null,
    val persistenceRule: PersistenceRuleDto? = null
)
