/*
 * Holds the localized title, description, placeholder and string option map of one question, each
 * of them optional.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
public data class SmartFormLocaleQuestion(
    val title: String? = null,
    val description: String? = null,
    val placeholder: String? = null,
    val options: Map<String, String>? = null
)
