/*
 * Serializable questionnaire payload; title and question list cannot be null, while id,
 * description and section count can.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class CustomerInfoModel(
    val questionnaireId: String?,
    val title: String,
    val description: String?,
    val numberOfSections: Int?,
    val questions: List<QuestionItem>,
)
