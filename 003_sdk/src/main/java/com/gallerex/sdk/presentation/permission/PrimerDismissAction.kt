/*
 * Handles dismissal of the primer. A gate still in PRIMER moves to GONE and any other state is
 * kept. statusState is updated before onDismiss runs.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.GateStatus

internal class PrimerDismissAction(
    private val machine: GateState,
    private val onDismiss: () -> Unit,
    private val statusState: MutableState<GateStatus>,
) : () -> Unit {
    override operator fun invoke() {
		if (machine.state == GateStatus.PRIMER) {
			machine.state = GateStatus.GONE
		}
		statusState.value = machine.state
		onDismiss()
    }
}
