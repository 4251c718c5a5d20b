/*
 * Holds one question's definition: its identity, text, component, required flag, a reassignable
 * constraint, and optional persistence, document-capture reuse, capture and autofill settings.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * A serializer is generated for this class, and the properties given defaults here take those
 * defaults when missing from decoded input.
 */
@Serializable
data class QuestionItem(
    val questionId: String,
    val title: String,
    val description: String?,
    val component: QuestionItemComponent,
    val required: Boolean,
    var constraint: Constraint?,
    val errorString: String? = null,
    val persistenceRule: PersistenceRule = PersistenceRule(),
    val reuseInDocumentCaptureStages: Boolean = false,
    val skipDocumentCaptureWhenReused: Boolean = false,
    val captureSettings: GovIdCaptureSettings? = null,
    val autofill: AutofillConfig? = null
)
