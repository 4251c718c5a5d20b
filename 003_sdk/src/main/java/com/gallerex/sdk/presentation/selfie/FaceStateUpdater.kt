/*
 * State reducer that copies the face capture's current phase into challengeDirection and sets
 * showRecoverableMiss back to false.
 */
package com.gallerex.sdk.presentation.selfie

internal class FaceStateUpdater(
    private val viewModel: SelfieCaptureViewModel,
) : (SelfieScreenState) -> SelfieScreenState {
    override fun invoke(state: SelfieScreenState): SelfieScreenState {
        return state.copy(
            challengeDirection = viewModel.faceCapture.currentPhase(),
            showRecoverableMiss = false,
        )
    }
}
