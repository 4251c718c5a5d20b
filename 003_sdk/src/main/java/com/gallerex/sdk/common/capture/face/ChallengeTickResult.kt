/*
 * Pairs a challenge phase with a flag saying whether capture fired.
 */
package com.gallerex.sdk.common.capture.face

data class ChallengeTickResult(
    val phase: ChallengePhase,
    val captureFired: Boolean,
)
