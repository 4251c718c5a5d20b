/*
 * Form response model for kotlinx.serialization; the two nullable fields default to null, so the
 * input may omit them.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormDto(
    val formId: String,
    val sections: List<FormSectionDto>,
    val workflowTemplateIds: List<String>? = null,
    val smartFormType: String? = null,
)
