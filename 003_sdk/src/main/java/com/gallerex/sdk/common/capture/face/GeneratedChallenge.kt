/*
 * Pairs a challenge id and face direction with a starting hold in milliseconds.
 */
package com.gallerex.sdk.common.capture.face

data class GeneratedChallenge(
    val challengeId: String,
    val direction: FaceDirection,
    val startHoldMs: Long,
)
