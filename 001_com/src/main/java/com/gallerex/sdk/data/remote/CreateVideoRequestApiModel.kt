/*
 * Request body for creating a video: the client id, a language that defaults to en_US, and the
 * scan metadata encoded by MetadataSerializer.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.MetadataSerializer
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.SelfieVideoApiService.CreateVideoRequestApiModel")
data class CreateVideoRequestApiModel(
    val clientId: String,
    @Required
    val language: String = "en_US",
    @Serializable(with = MetadataSerializer::class)
    val metadata: ScanRequest,
)
