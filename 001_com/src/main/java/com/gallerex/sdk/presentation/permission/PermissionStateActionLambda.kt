/*
 * Function object that, when invoked, passes the current multiple-permission state to the view
 * model for evaluation.
 */
package com.gallerex.sdk.presentation.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionStateActionLambda(
    private val viewModel: PermissionViewModel,
    private val permissionsState: MultiplePermissionsState
) : () -> Unit {
    override fun invoke() {
        viewModel.handlePermissionsResult(permissionsState)
    }
}
