/*
 * Carries a decoded form: its id, its sections, and workflow template ids and smart form type,
 * which become null when the JSON omits them.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class FormDto(
    val formId: String,
    val sections: List<FormSectionDto>,
    val workflowTemplateIds: List<String>? = null,
    val smartFormType: String? = null
)
