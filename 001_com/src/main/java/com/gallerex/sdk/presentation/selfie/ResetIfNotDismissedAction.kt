/*
 * Dismiss action with the same guard: while the screen is loading it is ignored; otherwise the
 * shared state is reset, then navigation goes back.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ScreenState

internal class ResetIfNotDismissedAction(private val uiState: ScreenState, private val selfieViewModel: SelfieViewModel) :
    () -> Unit {
    override fun invoke() {
        if (!uiState.isLoading) {
            BaseViewModel.resetState().also { BaseViewModel.navigateBack() }

        }
    }
}
