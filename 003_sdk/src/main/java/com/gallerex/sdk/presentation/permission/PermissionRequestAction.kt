package com.gallerex.sdk.presentation.permission

import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * Launches the system request for every permission in the given state, then resets the view
 * model's granted and rationale flags; the outcome shows up in the state later.
 */
internal class PermissionRequestAction(
    private val permissionsState: MultiplePermissionsState,
    private val viewModel: PermissionViewModel
) {

    suspend fun request() {
        permissionsState.launchMultiplePermissionRequest()

        viewModel.allPermissionsGranted.value = false
        viewModel.showRationaleDialog.value = false
    }
}
