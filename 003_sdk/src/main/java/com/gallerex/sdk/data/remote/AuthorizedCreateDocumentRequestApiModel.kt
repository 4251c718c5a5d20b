/*
 * Serializable body for creating a document, pairing the authorization service's client id with
 * the caller's type, classification, optional issuing country and metadata.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthorizedCreateDocumentRequestApiModel(
    val clientId: String,
    val type: String,
    val classification: String,
    val issuingCountry: String?,
    val requestMetadata: RequestMetadata
)
