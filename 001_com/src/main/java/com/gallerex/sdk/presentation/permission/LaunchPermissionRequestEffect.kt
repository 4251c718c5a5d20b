/*
 * Suspend effect that starts the system request for every permission in the given state, then
 * clears the view model's flags.
 */
package com.gallerex.sdk.presentation.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
internal class LaunchPermissionRequestEffect(private val permissionsState: MultiplePermissionsState, private val viewModel: PermissionViewModel) : suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(scope: CoroutineScope) {
        permissionsState.launchMultiplePermissionRequest()
        // Both flags go back to false once the request has been launched, so a result seen
        // afterwards is read again from a clean state.
        viewModel.allPermissionsGranted.value = false
        viewModel.showRationaleDialog.value = false
    }
}
