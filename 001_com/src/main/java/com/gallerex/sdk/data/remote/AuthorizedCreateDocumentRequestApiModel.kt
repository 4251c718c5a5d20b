/*
 * Request body for creating a document: the caller's fields plus the current client id.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.ScanRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized name to this string even if the class moves.
 */
@Serializable
@SerialName("com.gallerex.sdk.data.remote.DocumentApiService.AuthorizedCreateDocumentRequestApiModel")
data class AuthorizedCreateDocumentRequestApiModel(
    val clientId: String,
    val type: String,
    val classification: String,
    val issuingCountry: String?,
    val requestMetadata: ScanRequest
)
