/*
 * Wraps PermissionViewModel.onBackButtonClick as a plain function value, so callers expecting ()
 * -> Unit can trigger it.
 */
package com.gallerex.sdk.presentation.permission

class BackButtonClickReference(private val viewModel: PermissionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
