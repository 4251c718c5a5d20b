package com.gallerex.sdk.presentation.permission

import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * Passes the permission state to the view model's result handler only when every permission in it
 * is already granted; otherwise it does nothing.
 */
internal class PermissionGrantedHandler(
    private val permissionsState: MultiplePermissionsState,
    private val viewModel: PermissionViewModel
) {

    suspend fun handle() {
        if (permissionsState.allPermissionsGranted) {
            viewModel.handlePermissionsResult(permissionsState)
        }
    }
}
