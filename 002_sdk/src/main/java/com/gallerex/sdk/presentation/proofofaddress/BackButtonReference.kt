/*
 * Exposes the screen's back-button handler as a plain no-argument function value.
 */
package com.gallerex.sdk.presentation.proofofaddress

internal class BackButtonReference(private val screen: ProofOfAddressScreen) : (() -> Unit) {
    override fun invoke() = screen.onBackButtonClick()
}
