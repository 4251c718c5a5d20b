/*
 * State reducer that copies the capture timer's latest commit into scannerMode and sets
 * showRecoverableMiss from the flag given at construction.
 */
package com.gallerex.sdk.presentation.selfie

internal class CaptureStateUpdater(
    private val viewModel: SelfieCaptureViewModel,
    private val enabled: Boolean,
) : (SelfieScreenState) -> SelfieScreenState {
    override fun invoke(state: SelfieScreenState): SelfieScreenState {
        return state.copy(
            scannerMode = viewModel.captureTimer.lastCommit,
            showRecoverableMiss = enabled,
        )
    }
}
