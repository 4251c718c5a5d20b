/*
 * Deserializable record of an uploaded document in which every field is required and non-null,
 * with size held as a Long.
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
    val updatedAt: String,
)
