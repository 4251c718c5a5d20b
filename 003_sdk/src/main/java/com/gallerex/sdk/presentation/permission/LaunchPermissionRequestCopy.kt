/*
 * Launches the multiple-permission request at most once for a given launchedState.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.MultiplePermissionsState

internal class LaunchPermissionRequestCopy(
    private val permissionsState: MultiplePermissionsState,
    private val launchedState: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
		with(permissionsState) {
			if (!launchedState.value) {
				// The flag is set before launching, so it guards against repeats even when this
				// copy and LaunchPermissionRequest share one launchedState.
				launchedState.value = true
				launchMultiplePermissionRequest()
			}
		}
    }
}
