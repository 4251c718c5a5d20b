/*
 * Decodes stored-document metadata from a remote response, with timestamps kept as raw strings;
 * none of the fields has a default, so decoding fails if any key is missing.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentResponseApiModel(
    val id: String,
    val fileName: String,
    val documentSide: String,
    val downloadLink: String,
    val contentType: String,
    val size: Long,
    val createdAt: String,
    val updatedAt: String
)
