package com.gallerex.sdk.presentation.document

/**
 * Function object that forwards a back press to the view model.
 */
internal class BackButtonClickReference(val viewModel: DocumentScannerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
