/*
 * Starts the activity-result launcher, then clears the view model's all-granted and
 * rationale-dialog flags; the launch result arrives separately, not through this call.
 */
package com.gallerex.sdk.presentation.permission

import androidx.activity.compose.ManagedActivityResultLauncher

internal class LauncherRequestAction(
    private val launcher: ManagedActivityResultLauncher<Unit, *>,
    private val viewModel: PermissionViewModel
) {

    suspend fun request() {
        launcher.launch(Unit)
        viewModel.allPermissionsGranted.value = false
        viewModel.showRationaleDialog.value = false
    }
}
