/*
 * Function object that forwards a click to the view model's onBackButtonClick.
 */
package com.gallerex.sdk.presentation.userconsent

class BackButtonClickReference(private val viewModel: UserConsentViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
