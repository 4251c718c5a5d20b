/*
 * Serializable response model whose optional en entry decodes to null when the field is absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Content(
    val en: LanguageContent? = null,
)
