/*
 * Wraps a MultiplePermissionsState as a plain callback that launches its permission request each
 * time it is invoked.
 */
package com.gallerex.sdk.presentation.common.composable

import com.google.accompanist.permissions.MultiplePermissionsState

internal class LaunchPermissionRequestLambda(
    private val permissionsState: MultiplePermissionsState
) : () -> Unit {
    override fun invoke() {
        permissionsState.launchMultiplePermissionRequest()
    }
}
