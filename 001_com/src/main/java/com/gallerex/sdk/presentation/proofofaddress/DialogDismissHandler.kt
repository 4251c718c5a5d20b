/*
 * Dismiss callback that navigates back through BaseViewModel only when the given state is not
 * loading, so dismissing during loading does nothing.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ScreenState

internal class DialogDismissHandler(
    val state: ScreenState,
    viewModel: ProofOfAddressViewModel2
) : () -> Unit {
    override fun invoke() {
        if (!state.isLoading) {
            BaseViewModel.navigateBack()
        }
    }
}
