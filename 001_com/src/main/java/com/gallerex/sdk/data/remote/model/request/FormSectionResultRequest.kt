/*
 * Serializable section result holding question answers keyed by question string.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class FormSectionResultRequest(
    val questions: Map<String, QuestionAnswerRequest>
)
