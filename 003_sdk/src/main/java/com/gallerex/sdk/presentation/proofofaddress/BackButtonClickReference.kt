/*
 * Wraps the view model's back handler in a Function0 so it can be passed around as a plain
 * callback object.
 */
package com.gallerex.sdk.presentation.proofofaddress

/**
 * Function reference to [ProofOfAddressDocumentTypeViewModel.onBackButtonClick].
 */
internal class BackButtonClickReference(
    private val viewModel: ProofOfAddressDocumentTypeViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.onBackButtonClick()
}
