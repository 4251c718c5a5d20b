/*
 * State reducer that copies the capture timer's latest commit into scannerMode and keeps every
 * other field.
 */
package com.gallerex.sdk.presentation.selfie

internal class ResetStateUpdater(
    private val viewModel: SelfieCaptureViewModel,
) : (SelfieScreenState) -> SelfieScreenState {
    override fun invoke(state: SelfieScreenState): SelfieScreenState {
        return state.copy(
            scannerMode = viewModel.captureTimer.lastCommit,
        )
    }
}
