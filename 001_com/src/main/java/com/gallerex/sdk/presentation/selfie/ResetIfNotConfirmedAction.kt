/*
 * Back action that resets the shared view model state and then navigates back; while the screen is
 * loading, a call does nothing.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ScreenState

internal class ResetIfNotConfirmedAction(private val uiState: ScreenState, private val selfieViewModel: SelfieViewModel) :
    () -> Unit {
    override fun invoke() {
        if (!uiState.isLoading) {
            BaseViewModel.resetState().also { BaseViewModel.navigateBack() }

        }
    }
}
