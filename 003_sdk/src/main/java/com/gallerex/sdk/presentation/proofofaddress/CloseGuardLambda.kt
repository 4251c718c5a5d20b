/*
 * A no-argument callback that navigates back through BaseViewModel. It skips the navigation while
 * the CaptureUiState given at construction reports isLoading.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.common.BaseViewModel

class CloseGuardLambda(
    private val captureState: CaptureUiState,
    viewModel: ProofOfAddressViewModel2
) : Function0<Unit> {
    override fun invoke() {
        if (!captureState.isLoading) {
            BaseViewModel.navigateBack()
        }
    }
}
