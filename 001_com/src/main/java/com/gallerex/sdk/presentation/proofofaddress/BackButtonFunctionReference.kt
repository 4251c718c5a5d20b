package com.gallerex.sdk.presentation.proofofaddress

/**
 * Reference to the view model's back button handler.
 */

class BackButtonFunctionReference(private val receiver: ProofOfAddressViewModel) : () -> Unit { override fun invoke() : Unit {
        // Delegates to the view model's back handler and returns nothing.
        return receiver.onBackButtonClick()
    }
}
