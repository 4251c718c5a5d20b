/*
 * Back handler for the proof-of-address screen that navigates back only when the ScreenState it
 * was built with is not loading.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ScreenState

internal class ProofOfAddressBackLambda(private val uiState: ScreenState, viewModel: ProofOfAddressViewModel2) :
    Function0<Unit> {
    override fun invoke() {
        // A back press during loading is ignored, not queued.
        if (!uiState.isLoading) {
            BaseViewModel.navigateBack()
        }
    }
}
