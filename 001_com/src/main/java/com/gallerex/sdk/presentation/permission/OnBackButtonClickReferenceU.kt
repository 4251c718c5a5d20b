/*
 * Function object that forwards a back-button click to the selfie-video permission view model.
 */
package com.gallerex.sdk.presentation.permission

class OnBackButtonClickReferenceU(private val viewModel: SelfieVideoPermissionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
