/*
 * Bundles one frame's optional alignment, guidance and phase with two boolean flags.
 */
package com.gallerex.sdk.common.capture.face

internal data class ControllerFrameOutput(
    val alignment: FaceAlignment?,
    val guidance: GuidanceOutput?,
    val challengePhase: ChallengePhase?,
    val fireCapture: Boolean,
    val downgradeToManual: Boolean,
)
