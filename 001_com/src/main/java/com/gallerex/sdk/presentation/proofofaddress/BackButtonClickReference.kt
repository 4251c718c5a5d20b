/*
 * Wraps a ProofOfAddressViewModel4 as a no-argument function that forwards each call to
 * onBackButtonClick.
 */
package com.gallerex.sdk.presentation.proofofaddress

internal class BackButtonClickReference(private val viewModel: ProofOfAddressViewModel4) :
    () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
