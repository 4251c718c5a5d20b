/*
 * Turns a screen error into a view-model state update that also clears the loading flag.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.common.ScreenError

internal class ErrorStateHandler(
    private val viewModel: SmartFormViewModel
) : (ScreenError) -> Unit {
    override fun invoke(error: ScreenError) {
        viewModel.updateState(isLoading = false, error = error)
    }
}
