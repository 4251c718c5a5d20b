/*
 * Suspend effect that launches the activity-result launcher with a Unit input, then clears the
 * view model's granted and rationale flags.
 */
package com.gallerex.sdk.presentation.permission

import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

internal class LaunchActivityResultEffect(private val launcher: ManagedActivityResultLauncher<Unit, *>, private val viewModel: PermissionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launcher.launch(Unit)
        // Reset after launch() is called, so both flags read false once the launch has been
        // started.
        viewModel.allPermissionsGranted.value = false
        viewModel.showRationaleDialog.value = false
    }
}
