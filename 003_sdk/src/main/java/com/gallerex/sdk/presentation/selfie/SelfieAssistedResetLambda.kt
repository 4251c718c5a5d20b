/*
 * Returns a copy of the selfie camera view state switched to assisted capture, with the challenge
 * direction taken from the current capture phase and inference marked running.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.common.capture.face.CaptureMode

class SelfieAssistedResetLambda(
    private val viewModel: SelfieCaptureViewModel
) : (SelfiePhotoCameraViewData) -> SelfiePhotoCameraViewData {

    override fun invoke(data: SelfiePhotoCameraViewData): SelfiePhotoCameraViewData {
        return data.copy(
            captureMode = CaptureMode.ASSISTED,
            challengeDirection = viewModel.faceCapture.currentPhase(),
            inferenceRunning = true,
        )
    }
}
