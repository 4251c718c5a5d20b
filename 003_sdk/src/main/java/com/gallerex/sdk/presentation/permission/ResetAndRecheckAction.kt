/*
 * Retries after a denial. It first clears the requirement's devices from
 * PermissionStore.listeners. Then, only if the gate is DENIED, it moves the gate to CHECKING,
 * marks it requested, counts a retry and runs the status check through RunCheckRetryAction. The
 * resulting state is always published to statusState.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.permission.GateEffects
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.GateStatus
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.PermissionStore
import com.google.accompanist.permissions.MultiplePermissionsState

internal class ResetAndRecheckAction(
    private val machine: GateState,
    private val requirement: MediaRequirement,
    private val permissionsState: MultiplePermissionsState,
    private val statusState: MutableState<GateStatus>,
) : () -> Unit {
    override operator fun invoke() {
		val runCheck = RunCheckRetryAction(machine, requirement, permissionsState, statusState)

		// The removal happens in every state, so even a call that is not DENIED stops these
		// devices from counting as permanently denied on the next check.
		PermissionStore.listeners.removeAll(requirement.devices)

		val effects = when {
			machine.state == GateStatus.DENIED -> {
				machine.state = GateStatus.CHECKING
				machine.requested = true
				machine.retryCount += 1
				GateEffects(true, false, false, false, false, false, 0)
			}
			else -> GateEffects()
		}
		if (effects.startCheck) {
			runCheck()
		}
		statusState.value = machine.state
    }
}
