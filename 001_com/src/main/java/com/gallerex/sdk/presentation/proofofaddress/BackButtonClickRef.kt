/*
 * Function object that forwards a back-button click to PoaCaptureViewModel.onBackButtonClick.
 */
package com.gallerex.sdk.presentation.proofofaddress

internal class BackButtonClickRef(private val receiver: PoaCaptureViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBackButtonClick()
    }
}
