/*
 * Serializable form payload pairing a form identifier with its ordered list of sections.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class FormDto(
    val formId: String,
    val sections: List<FormSectionDto>
)
