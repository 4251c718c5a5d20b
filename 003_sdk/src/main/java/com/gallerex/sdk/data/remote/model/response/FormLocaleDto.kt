/*
 * Carries a form's localized text: text for the form itself, plus section text held in a map keyed
 * by string.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class FormLocaleDto(
    val form: FormLocaleFormTextDto,
    val sections: Map<String, FormLocaleSectionDto>
)
