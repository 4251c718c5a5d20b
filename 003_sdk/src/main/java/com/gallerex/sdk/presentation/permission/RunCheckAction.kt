/*
 * Wraps updatePermissionStatus as a no-argument action bound to one gate, requirement, permission
 * state and status holder, so RequirementCheckCoroutine can run the check when needed.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.GateStatus
import com.google.accompanist.permissions.MultiplePermissionsState

internal class RunCheckAction(
    private val machine: GateState,
    private val requirement: MediaRequirement,
    private val permissionsState: MultiplePermissionsState,
    private val statusState: MutableState<GateStatus>,
) : () -> Unit {
    override operator fun invoke() {
		// All of the check's logic and state changes happen inside updatePermissionStatus.
		updatePermissionStatus(machine, requirement, permissionsState, statusState)
    }
}
