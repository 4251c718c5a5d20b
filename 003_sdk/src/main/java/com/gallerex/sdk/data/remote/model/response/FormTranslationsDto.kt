/*
 * Decoded translations for one form, mapping each locale string key to that locale's form content.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormTranslationsDto(
    val formId: String,
    val locales: Map<String, FormLocaleDto>,
)
