/*
 * Adapts the view model's back-button handler into a plain no-argument callback.
 */
package com.gallerex.sdk.presentation.document

internal class BackButtonAction(private val viewModel: DocumentSelectionViewModel) : () -> Unit{
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
