/*
 * Function object that forwards each invocation to the view model's back-button handler.
 */
package com.gallerex.sdk.presentation.proofofaddress

class OnBackButtonReference(private val viewModel: ProofOfAddressDocumentViewModel): (() -> Unit) {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
