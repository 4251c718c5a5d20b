/*
 * Holds an optional list of ContextualDocumentTypeEntry values, which is null when the key is
 * absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PoaInformation(
    val documentTypes: List<ContextualDocumentTypeEntry>? = null
)
