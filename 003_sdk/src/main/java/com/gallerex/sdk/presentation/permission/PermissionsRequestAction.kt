package com.gallerex.sdk.presentation.permission

import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * Callable that hands the given permission state to the view model's result handler on each
 * invocation, without the granted check PermissionGrantedHandler makes.
 */
internal class PermissionsRequestAction(
    private val viewModel: PermissionViewModel,
    private val permissionsState: MultiplePermissionsState
) : () -> Unit {

    override fun invoke() {
        viewModel.handlePermissionsResult(permissionsState)
    }
}
