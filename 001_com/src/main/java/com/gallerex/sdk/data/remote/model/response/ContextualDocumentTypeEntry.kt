/*
 * Serializable holder of seven properties, each nullable and defaulting to null, so a payload may
 * omit any of them.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ContextualDocumentTypeEntry(
    val name: String? = null,
    val englishName: String? = null,
    val nameLang: List<String>? = null,
    val contextualLabel: String? = null,
    val canonicalType: String? = null,
    val hidden: Boolean? = null,
    val unsupported: Boolean? = null,
)
