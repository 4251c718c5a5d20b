/*
 * Carries a challenge's id, pass result, prompted direction and checkpoint list.
 */
package com.gallerex.sdk.common.capture.face

data class TransportedChallenge(
    val challengeId: String,
    val passed: Boolean,
    val promptedDirection: FaceDirection,
    val checkpoints: ArrayList<ChallengeCheckpoint>,
)
