/*
 * A serializable model of one form question, with its component and optional constraint,
 * persistence, capture, autofill and per-country risk settings.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Only questionId and component lack defaults, so decoding fails if either is absent; a missing
 * required becomes false and other absent fields become null.
 */
@Serializable
data class FormQuestionDto(
    val questionId: String,
    val required: Boolean = false,
    val component: FormComponentDto,
    val constraint: ConstraintDto? = null,
    val persistenceRule: PersistenceRuleDto? = null,
    val reuseInDocumentCaptureStages: Boolean? = null,
    val skipDocumentCaptureWhenReused: Boolean? = null,
    /** Optional ID capture settings. */
    val captureSettings: GovIdCaptureSettingsDto? = null,
    /** Optional autofill configuration. */
    val autofill: AutofillConfigDto? = null,
    /** Optional risk score per country. */
    val countryRiskScores: Map<String, Int>? = null,
)
