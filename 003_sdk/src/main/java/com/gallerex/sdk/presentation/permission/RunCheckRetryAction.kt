/*
 * Wraps updatePermissionStatus as a no-argument action for the retry path in
 * ResetAndRecheckAction, with the same four arguments as RunCheckAction.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.GateStatus
import com.google.accompanist.permissions.MultiplePermissionsState

internal class RunCheckRetryAction(
    private val machine: GateState,
    private val requirement: MediaRequirement,
    private val permissionsState: MultiplePermissionsState,
    private val statusState: MutableState<GateStatus>,
) : () -> Unit {
    override operator fun invoke() {
		// This call is identical to RunCheckAction; only the caller differs.
		updatePermissionStatus(machine, requirement, permissionsState, statusState)
    }
}
