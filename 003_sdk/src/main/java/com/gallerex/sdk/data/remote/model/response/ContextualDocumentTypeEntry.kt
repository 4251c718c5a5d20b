/*
 * Describes one document type entry as a serializable value holding names, labels, a canonical
 * type and two flags.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes.
 */
@Serializable
data class ContextualDocumentTypeEntry(
    val name: String? = null,
    val englishName: String? = null,
    val nameLang: List<String>? = null,
    val contextualLabel: String? = null,
    val canonicalType: String? = null,
    val hidden: Boolean? = null,
    val unsupported: Boolean? = null
)
