package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * A response without id, clientId, type, classification, createdAt or updatedAt fails to decode.
 */
@Serializable
data class CreateDocumentResponseApiModel(
    val id: String,
    val clientId: String,
    val type: String,
    val classification: String,
    val issuingCountry: String? = null,
    val createdAt: String,
    val updatedAt: String,
)
