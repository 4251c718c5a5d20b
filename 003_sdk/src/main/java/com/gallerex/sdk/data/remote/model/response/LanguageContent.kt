/*
 * Serializable model: title is required, while message and customTermsUrl decode as null when
 * missing.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class LanguageContent(
    val title: List<String>,
    val message: List<String>? = null,
    val customTermsUrl: String? = null,
)
