/*
 * State reducer that copies the face capture's current phase into challengeDirection, keeping
 * showRecoverableMiss and all other fields.
 */
package com.gallerex.sdk.presentation.selfie

internal class FaceStateSync(
    private val viewModel: SelfieCaptureViewModel,
) : (SelfieScreenState) -> SelfieScreenState {
    override fun invoke(state: SelfieScreenState): SelfieScreenState {
        return state.copy(
            challengeDirection = viewModel.faceCapture.currentPhase(),
        )
    }
}
