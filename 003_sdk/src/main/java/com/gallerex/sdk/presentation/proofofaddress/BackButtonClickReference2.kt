/*
 * Wraps a PoaCaptureViewModel as a no-argument function that forwards each call to
 * onBackButtonClick.
 */
package com.gallerex.sdk.presentation.proofofaddress

class BackButtonClickReference2(
    private val receiver: PoaCaptureViewModel
) : Function0<Unit> {
    override fun invoke(): Unit = receiver.onBackButtonClick()
}
