package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

// Reference to a prior document.
@Serializable
internal data class PriorDocumentValue(
    val id: String,
    val type: String? = null,
    val issuingCountry: String? = null
)
