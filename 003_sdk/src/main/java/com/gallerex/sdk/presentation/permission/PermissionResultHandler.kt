/*
 * Handles the result of an Accompanist multi-permission request for a MediaRequirement. It records
 * every requested device in PermissionRegistry and re-checks each grant with the system. It then
 * updates the PermissionStore listeners by removing granted devices and adding denied ones.
 * Finally it advances the shared GateState and mirrors it into the Compose state that the gate
 * host renders from.
 */
package com.gallerex.sdk.presentation.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.GateStatus
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.PermissionRegistry
import com.gallerex.sdk.common.permission.PermissionStore
import com.gallerex.sdk.common.permission.PermissionType

class PermissionResultHandler(
    private val requirementState: GateState,
    private val requirement: MediaRequirement,
    private val resultState: MutableState<GateStatus>
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        val requestedDevices = requirement.devices
        // Recording the devices here is what later lets updatePermissionStatus treat a device
        // without rationale as permanently denied.
        PermissionRegistry.pendingPermissions.addAll(requestedDevices)
        // The launcher's result map is not read; each grant comes from a fresh system check.
        val results = requestedDevices.associateWith { device ->
            val permission = when (device) {
                PermissionType.CAMERA -> Manifest.permission.CAMERA
                PermissionType.MICROPHONE -> Manifest.permission.RECORD_AUDIO
            }
            ContextCompat.checkSelfPermission(
                AppContextProvider.context(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        PermissionStore.listeners.removeAll(results.filterValues { it }.keys.toSet())
        val anyDenied = results.values.any { !it }
        if (anyDenied) {
            PermissionStore.listeners.addAll(results.filterValues { !it }.keys)
            // A denial moves only REQUESTING or ACTIVE to DENIED; any other state is kept and just
            // mirrored.
            if (requirementState.state == GateStatus.REQUESTING ||
                requirementState.state == GateStatus.ACTIVE
            ) {
                requirementState.state = GateStatus.DENIED
                resultState.value = requirementState.state
            } else {
                resultState.value = requirementState.state
            }
            return
        }
        // When everything is granted, only REQUESTING advances to ACTIVE; other states stay as
        // they are.
        if (requirementState.state == GateStatus.REQUESTING) {
            requirementState.state = GateStatus.ACTIVE
        }
        resultState.value = requirementState.state
    }
}
