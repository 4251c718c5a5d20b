/*
 * Decodes a remote response carrying one status code kept as a string; decoding fails if that key
 * is missing.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentIdResponseApiModel(
    val statusCode: String
)
