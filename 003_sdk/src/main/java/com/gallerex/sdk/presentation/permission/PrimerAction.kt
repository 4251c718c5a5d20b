/*
 * Handles the user accepting the primer. Only from PRIMER does it mark the primer shown, move the
 * gate to REQUESTING and build the effects that drive the two steps below. Those steps write the
 * requirement's devices into the shared PermissionStore set and launch the permission request
 * once. In every state it publishes machine.state to statusState.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.permission.GateEffects
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.GateStatus
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.PermissionStore
import com.google.accompanist.permissions.MultiplePermissionsState

internal class PrimerAction(
    private val machine: GateState,
    private val requirement: MediaRequirement,
    private val permissionsState: MultiplePermissionsState,
    private val launchedState: MutableState<Boolean>,
    private val statusState: MutableState<GateStatus>,
) : () -> Unit {
    override operator fun invoke() {
		val launchRequest = LaunchPermissionRequestCopy(permissionsState, launchedState)

		val effects = when (machine.state) {
			GateStatus.PRIMER -> {
				machine.shown = true
				machine.state = GateStatus.REQUESTING
				GateEffects(false, true, true, false, false, false, 0)
			}
			else -> GateEffects()
		}

		if (effects.writeAckMemo) {
			// RequirementCheckCoroutine later compares this shared set against the requirement's
			// devices with containsAll.
			PermissionStore.permissionSet.permissions.addAll(requirement.devices)
		}

		if (effects.requestPermissions) {
			launchRequest()
		}

		// This is published even when nothing changed, so the UI always reflects the gate.
		statusState.value = machine.state
    }
}
