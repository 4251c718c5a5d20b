/*
 * A no-argument callback that navigates back through BaseViewModel when invoked. If the
 * CaptureUiState passed in reports isLoading at that moment, the call does nothing.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.common.BaseViewModel

class CloseGuardAltLambda(
    private val captureState: CaptureUiState,
    viewModel: ProofOfAddressViewModel2
) : Function0<Unit> {
    override fun invoke() {
        if (!captureState.isLoading) {
            BaseViewModel.navigateBack()
        }
    }
}
