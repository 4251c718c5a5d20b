/*
 * Serializable translations for one form, mapping locale keys to text entries.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class SmartFormTranslations(
    val formId: String,
    val locales: Map<String, SmartFormLocaleText>
)
