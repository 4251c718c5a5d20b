package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

// POA information listing the accepted document types.
@Serializable
internal data class PoaInformation(
    val documentTypes: List<ContextualDocumentTypeEntry>? = null
)
