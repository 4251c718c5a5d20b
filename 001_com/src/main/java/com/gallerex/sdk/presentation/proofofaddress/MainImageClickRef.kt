/*
 * Function object that forwards a click on the main image to
 * ProofOfAddressViewModel2.mainImageClick.
 */
package com.gallerex.sdk.presentation.proofofaddress

internal class MainImageClickRef(private val receiver: ProofOfAddressViewModel2) : () -> Unit {
    override fun invoke() {
        receiver.mainImageClick()
    }
}
