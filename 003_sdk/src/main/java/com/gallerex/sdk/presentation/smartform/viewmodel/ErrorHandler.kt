/*
 * Forwards an ErrorState to the view model, clearing the loading flag while recording the error.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.common.ErrorState

internal class ErrorHandler(private val viewModel: SmartFormViewModel) : Function1<ErrorState, Unit> {
    override fun invoke(error: ErrorState) = viewModel.updateState(false, error = error)
}
