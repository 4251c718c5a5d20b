/*
 * Wraps the view model's back-button handler as a no-argument function for click callbacks.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

class BackButtonFunctionReference(private val receiver: ProofOfAddressViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBackButtonClick()
    }
}
