/*
 * Internal serializable model that pairs the form-level text with section text kept in a map with
 * string keys.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class FormLocaleDto(
    val form: FormLocaleFormTextDto,
    val sections: Map<String, FormLocaleSectionDto>,
)
