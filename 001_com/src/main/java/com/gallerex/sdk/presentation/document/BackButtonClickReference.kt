package com.gallerex.sdk.presentation.document

/**
 * Callable object that forwards a back-button press to the view model.
 */
internal class BackButtonClickReference(private val viewModel: DocumentSelectorViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
