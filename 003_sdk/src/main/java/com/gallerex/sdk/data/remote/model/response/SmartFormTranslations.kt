package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Form-level translations.
 *
 * @property formId Id of the form this payload belongs to.
 * @property locales Translations keyed by locale code.
 */
@Serializable
data class SmartFormTranslations(
    val formId: String,
    val locales: Map<String, SmartFormLocale>,
)
