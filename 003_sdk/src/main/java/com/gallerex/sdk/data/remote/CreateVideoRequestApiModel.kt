/*
 * Serializable request body for creating a video, carrying the client id, language and request
 * metadata.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the serialized type name fixed regardless of where this class is
 * declared.
 */
@Serializable
@SerialName("com.gallerex.sdk.data.remote.SelfieVideoApiService.CreateVideoRequestApiModel")
data class CreateVideoRequestApiModel(
    val clientId: String,
    val language: String,
    val metadata: RequestMetadata
)
