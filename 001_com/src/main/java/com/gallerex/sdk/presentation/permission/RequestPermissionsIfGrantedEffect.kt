/*
 * Suspend effect that evaluates the permission state through the view model, but only when every
 * permission is already granted.
 */
package com.gallerex.sdk.presentation.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
internal class RequestPermissionsIfGrantedEffect(
    private val permissionsState: MultiplePermissionsState,
    private val viewModel: PermissionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Because this guard matches the first branch of handlePermissionsResult, the call here
        // only sets the granted flag to true and never opens settings or shows the dialog.
        if (permissionsState.allPermissionsGranted) {
            viewModel.handlePermissionsResult(permissionsState)
        }
    }
}
