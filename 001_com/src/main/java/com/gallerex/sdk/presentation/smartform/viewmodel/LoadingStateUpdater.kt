/*
 * Pushes each loading flag value into the view model's state.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal class LoadingStateUpdater(
    private val viewModel: SmartFormViewModel
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        viewModel.updateState(isLoading = isLoading)
    }
}
