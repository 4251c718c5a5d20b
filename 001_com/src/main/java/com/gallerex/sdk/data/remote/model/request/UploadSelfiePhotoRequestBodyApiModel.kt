/*
 * Holds selfie upload data, a liveness-check flag and scan request metadata.
 */
package com.gallerex.sdk.data.remote.model.request

internal data class UploadSelfiePhotoRequestBodyApiModel(
    val data: String,
    val performLivenessCheck: Boolean,
    val requestMetadata: ScanRequest
)
