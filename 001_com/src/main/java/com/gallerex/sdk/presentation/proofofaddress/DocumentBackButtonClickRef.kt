/*
 * Function object that forwards a back-button click to ProofOfAddressViewModel.onBackButtonClick.
 */
package com.gallerex.sdk.presentation.proofofaddress

internal class DocumentBackButtonClickRef(private val receiver: ProofOfAddressViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBackButtonClick()
    }
}
