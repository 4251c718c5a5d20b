/*
 * Builds the next camera view state from one processed frame. It copies the owner's face-capture
 * surface, the challenge phase and the hint into the state, and derives the oval, gaze and pose
 * fields from the frame's alignment and head pose.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.common.capture.face.ChallengePhase
import com.gallerex.sdk.common.capture.face.CommittedHint
import com.gallerex.sdk.common.capture.face.ControllerFrameOutput
import com.gallerex.sdk.common.capture.face.HeadPose

class FaceStateUpdateLambda(
    private val owner: SelfieCaptureViewModel,
    private val promptType: ChallengePhase,
    private val promptName: String?,
    private val skipCheck: Boolean,
    private val faceCheck: ControllerFrameOutput,
    private val bounds: HeadPose?,
) : (SelfiePhotoCameraViewData) -> SelfiePhotoCameraViewData {
    override fun invoke(viewState: SelfiePhotoCameraViewData): SelfiePhotoCameraViewData {
        val faceCapture = owner.faceCapture
        val surface = faceCapture.surface
        // A turn direction is read from the tracker only when capture is enabled and the lighting
        // is ok; otherwise the previous direction is kept.
        val confirmedDirection = if (faceCapture.enabled && faceCapture.lightOk) {
            faceCapture.turnTracker.latestState().direction
        } else null
        // Setting skipCheck forces faceInsideOval to false and yaw and pitch to zero. A missing
        // alignment also counts as outside the oval, and CommittedHint.valueOf throws if
        // promptName is not an exact constant name.
        return viewState.copy(
            surface = surface,
            challengePhase = promptType,
            challengeDirection = confirmedDirection ?: viewState.challengeDirection,
            committedHint = promptName?.let { CommittedHint.valueOf(it) },
            faceInsideOval = !skipCheck && faceCheck.alignment?.let { it.inFrame && it.centred && it.sizeOk } == true,
            gazeActive = promptType == ChallengePhase.PROMPT_TURN ||
                promptType == ChallengePhase.PROMPT_RETURN,
            yawDeg = if (skipCheck || bounds == null) 0.0 else bounds.yaw,
            pitchDeg = if (skipCheck || bounds == null) 0.0 else bounds.pitch,
        )
    }
}
