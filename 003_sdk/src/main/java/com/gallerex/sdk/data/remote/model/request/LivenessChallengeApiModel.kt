/*
 * Serializable challenge result. Each checkpoint in the list is encoded by the hand-written
 * LivenessCheckpointApiModelSerializer.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class LivenessChallengeApiModel(
    val challengeId: String,
    val passed: Boolean,
    val promptedDirection: String,
    val checkpoints: List<@Serializable(with = LivenessCheckpointApiModelSerializer::class) LivenessCheckpointApiModelImpl>
)
