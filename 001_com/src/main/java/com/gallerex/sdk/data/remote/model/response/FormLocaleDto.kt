package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Wire model for a form-locale response.
 *
 * @property form text for the form.
 * @property sections section texts, keyed by name.
 */
@Serializable
data class FormLocaleDto(
    val form: FormLocaleFormTextDto,
    val sections: Map<String, FormLocaleSectionDto>,
)
