/*
 * Holds the request body for an authorized selfie upload, serialized with kotlinx.serialization;
 * the scan request metadata is written through MetadataSerializer rather than the default
 * serializer.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.MetadataSerializer
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the type name kotlinx.serialization writes, so moving or renaming
 * this class leaves that name unchanged.
 */
@Serializable
@SerialName("com.gallerex.sdk.data.remote.SelfiePhotoApiService.AuthorizedUploadSelfiePhotoRequestBodyApiModel")
internal data class AuthorizedUploadSelfiePhotoRequestBodyApiModel(
    val clientId: String,
    val data: String,
    val performLivenessCheck: Boolean,
    @Serializable(with = MetadataSerializer::class)
    val requestMetadata: ScanRequest
)
