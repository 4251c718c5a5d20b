/*
 * Serializable selfie upload result with no defaults, so decoding fails unless all eight keys are
 * present.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class UploadSelfiePhotoResponseApiModel(
    val id: String,
    val clientId: String,
    val downloadLink: String,
    val contentType: String,
    val performLivenessCheck: Boolean,
    val size: Long,
    val createdAt: String,
    val updatedAt: String
)
