/*
 * Holds a required list of title lines plus an optional message list and terms URL.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class LanguageContent(
    val title: List<String>,
    val message: List<String>? = null,
    val customTermsUrl: String? = null
)
