/*
 * Wraps the view model's shutter-tap handler as a no-argument function for click callbacks.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

class ShutterTapFunctionReference(private val receiver: ProofOfAddressViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onShutterTapped()
    }
}
