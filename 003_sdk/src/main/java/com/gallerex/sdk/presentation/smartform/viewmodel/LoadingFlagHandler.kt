/*
 * Forwards a loading flag to the view model's state update as its first argument.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal class LoadingFlagHandler(private val viewModel: SmartFormViewModel) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) = viewModel.updateState(loading)
}
