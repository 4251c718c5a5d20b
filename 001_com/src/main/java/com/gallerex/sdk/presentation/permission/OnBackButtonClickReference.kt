/*
 * Function object that forwards a back-button click to the permission view model.
 */
package com.gallerex.sdk.presentation.permission

class OnBackButtonClickReference(private val viewModel: PermissionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
