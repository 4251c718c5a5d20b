/*
 * Runs the first permission check for a requirement inside a coroutine. From IDLE, the gate goes
 * to DENIED if any required device is in PermissionStore.listeners. Otherwise it goes to CHECKING,
 * counts a retry and runs the status check. Other states skip this step. If the gate then stands
 * at REQUESTING, the one-shot permission request is launched, and the final state is always
 * published.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.permission.GateEffects
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.GateStatus
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.PermissionStore
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope

internal class RequirementCheckCoroutine(
    private val machine: GateState,
    private val requirement: MediaRequirement,
    private val permissionsState: MultiplePermissionsState,
    private val statusState: MutableState<GateStatus>,
    private val launchedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
		val runCheck = RunCheckAction(machine, requirement, permissionsState, statusState)
		val launchRequest = LaunchPermissionRequest(permissionsState, launchedState)

		// Devices in the listeners set are treated as permanently denied; ResetAndRecheckAction
		// removes them so a retry can pass this test.
		val isPermanentlyDenied = requirement.devices.any { it in PermissionStore.listeners }

		val allPermissionsGranted = PermissionStore.permissionSet.permissions.containsAll(requirement.devices)

		val effects = when (machine.state) {
			GateStatus.IDLE ->
				when {
					isPermanentlyDenied -> {
						machine.state = GateStatus.DENIED
						GateEffects()
					}
					else -> {
						// For example, if every required device is already in the stored set,
						// shown becomes true; if even one is missing, it becomes false.
						machine.shown = allPermissionsGranted
						machine.state = GateStatus.CHECKING
						machine.retryCount += 1
						GateEffects(true, false, false, false, false, false, 0)
					}
				}
			else -> GateEffects()
		}

		if (effects.startCheck) {
			runCheck()
		}

		// This is read after runCheck, so whatever state the check leaves is seen here.
		// launchedState still limits the launch to once.
		if (machine.state == GateStatus.REQUESTING) {
			launchRequest()
		}
		statusState.value = machine.state
    }
}
