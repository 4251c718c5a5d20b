/*
 * State reducer that puts the view model's current scannerMediator into the screen state and keeps
 * every other field.
 */
package com.gallerex.sdk.presentation.selfie

internal class ScannerStateUpdate(
    private val viewModel: SelfieCaptureViewModel,
) : (SelfieScreenState) -> SelfieScreenState {
    override fun invoke(state: SelfieScreenState): SelfieScreenState {
        return state.copy(
            scannerMediator = viewModel.scannerMediator,
        )
    }
}
