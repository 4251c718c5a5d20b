/*
 * Serializable request body for updating a video with challenge transition times, held as Long
 * values, plus request metadata.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.SelfieVideoApiService.UpdateVideoRequestApiModel")
data class UpdateVideoRequestApiModel(
    val transitionChallengesAt: List<Long>,
    val metadata: RequestMetadata
)
