package com.gallerex.sdk.common.capture.face

/**
 * Challenge phase after a tick, and whether capture fired.
 */
internal data class ChallengeTickResult(
    val phase: ChallengePhase,
    val captureFired: Boolean,
)
