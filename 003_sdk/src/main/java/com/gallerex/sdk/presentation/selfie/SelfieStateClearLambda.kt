/*
 * Copies the selfie view state, clearing the committed hint and setting the commit phase from the
 * capture timer's current value.
 */
package com.gallerex.sdk.presentation.selfie

class SelfieStateClearLambda(
    private val viewModel: SelfieCaptureViewModel
) : (SelfiePhotoCameraViewData) -> SelfiePhotoCameraViewData {

    override fun invoke(data: SelfiePhotoCameraViewData): SelfiePhotoCameraViewData {
        return data.copy(
            committedHint = null,
            commitPhase = viewModel.captureTimer.value
        )
    }
}
