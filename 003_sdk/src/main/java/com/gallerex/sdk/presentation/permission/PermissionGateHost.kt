/*
 * Gates a piece of UI behind the camera and microphone permissions that a MediaRequirement lists.
 * PermissionGateHost keeps a GateState machine and a Compose state that mirrors its status. It
 * registers an Accompanist multi-permission launcher whose results go to PermissionResultHandler,
 * and starts a check coroutine and a disposable effect. The mirrored status chooses what renders:
 * a loading indicator, the gated content, a primer screen or a recovery screen.
 * updatePermissionStatus classifies each device, may move the machine out of CHECKING, and on
 * every path copies the machine state back into the Compose state.
 */
package com.gallerex.sdk.presentation.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.common.permission.DevicePermissionStatus
import com.gallerex.sdk.common.permission.GateState
import com.gallerex.sdk.common.permission.GateStatus
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.PermissionRegistry
import com.gallerex.sdk.common.permission.PermissionType
import com.gallerex.sdk.presentation.common.composable.LoadingIndicator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionGateHost(
    requirement: MediaRequirement,
    onLeaveFlow: () -> Unit,
    modifier: Modifier = Modifier,
    activeContent: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Keyed on requirement, so a different requirement starts a fresh machine and discards the
    // previous flags and status.
    val requirementMachine = remember(requirement) { GateState() }
    // The when below reads only this copy, so each transition must write the machine state back
    // here.
    val resultState = remember(requirement) { mutableStateOf(requirementMachine.state) }
    // Boolean flag shared by the check coroutine and the primer action, reset to false with each
    // new requirement.
    val controlState = remember(requirement) { mutableStateOf(false) }
    // The when has no else branch, so each PermissionType needs a manifest permission here; the
    // other checks in this package repeat the same mapping.
    val permissions = requirement.devices
        .map { device ->
            when (device) {
                PermissionType.CAMERA -> Manifest.permission.CAMERA
                PermissionType.MICROPHONE -> Manifest.permission.RECORD_AUDIO
            }
        }
    // Launch results go to PermissionResultHandler, which re-reads each grant itself instead of
    // using the callback map.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = permissions,
        onPermissionsResult = PermissionResultHandler(
            requirementMachine,
            requirement,
            resultState
        )
    )
    LaunchedEffect(requirement) { RequirementCheckCoroutine(requirementMachine, requirement, permissionsState, resultState, controlState) }
    DisposableEffect(requirementMachine) { DisposableMachineEffect(requirementMachine) }
    when (resultState.value) {
        // All three transitional states show the same loading indicator.
        GateStatus.IDLE, GateStatus.CHECKING, GateStatus.REQUESTING -> LoadingIndicator(modifier)
        GateStatus.ACTIVE -> activeContent()
        GateStatus.PRIMER -> PermissionGateScreens.PermissionPrimerScreen(
            requirement
            , PrimerAction(requirementMachine, requirement, permissionsState, controlState, resultState)
            , PrimerDismissAction(requirementMachine, onLeaveFlow, resultState)
        )
        GateStatus.DENIED -> PermissionGateScreens.PermissionRecoveryScreen(
            requirement
            , OpenSettingsAction(requirementMachine, context)
            , onLeaveFlow
            , ResetAndRecheckAction(requirementMachine, requirement, permissionsState, resultState)
        )
        // COMPLETE renders nothing.
        GateStatus.COMPLETE -> {
        }
    }
}

/**
 * Classifies every device of the requirement and picks the next state only if the machine is still
 * CHECKING and its retry count is unchanged since entry.
 */
fun updatePermissionStatus(
    requirementMachine: GateState,
    requirement: MediaRequirement,
    permissionsState: MultiplePermissionsState,
    resultState: MutableState<GateStatus>
) {
    // Snapshot of retryCount, compared below so that no transition is made if the count changed
    // during classification.
    val checkCount = requirementMachine.retryCount
    val status = requirement.devices
        .map { device ->
            val permissionName = when (device) {
                PermissionType.CAMERA -> Manifest.permission.CAMERA
                PermissionType.MICROPHONE -> Manifest.permission.RECORD_AUDIO
            }
            // first throws if permissionsState has no entry for this permission name.
            val permState = permissionsState.permissions.first { it.permission == permissionName }
            // The grant comes from a live system check; the Accompanist status is read only for
            // the rationale flag.
            val isGranted = ContextCompat.checkSelfPermission(
                AppContextProvider.context(), permissionName) == PackageManager.PERMISSION_GRANTED
            val shouldShowRationale = permState.status.shouldShowRationale
            val wasAlreadyRequested = device in PermissionRegistry.pendingPermissions
            // Order matters: a grant wins, then rationale, and a device without rationale that was
            // requested before counts as permanently denied. For example, camera granted and
            // microphone in pendingPermissions without rationale gives [GRANTED,
            // PERMANENTLY_DENIED], which leads to DENIED.
            when {
                isGranted -> DevicePermissionStatus.GRANTED
                shouldShowRationale -> DevicePermissionStatus.DENIED_CAN_REPROMPT
                wasAlreadyRequested -> DevicePermissionStatus.PERMANENTLY_DENIED
                else -> DevicePermissionStatus.NOT_DETERMINED
            }
        }
    if (requirementMachine.state == GateStatus.CHECKING && (checkCount == requirementMachine.retryCount ) ) {
        val requested = requirementMachine.requested
        // Each check that passes the guard consumes the requested flag, so the flag affects only
        // one check.
        requirementMachine.requested = false
        when {
            // isNotEmpty stops an empty device list from counting as all granted, so such a
            // requirement falls through to the later branches.
            status.isNotEmpty() && status.all { it == DevicePermissionStatus.GRANTED } -> {
                requirementMachine.state = GateStatus.ACTIVE
                resultState.value = requirementMachine.state
                return
            }
            // A check right after a request that did not grant everything goes to DENIED. This
            // branch has no return and reaches the final write below.
            requested -> requirementMachine.state = GateStatus.DENIED
            status.any { it == DevicePermissionStatus.PERMANENTLY_DENIED } -> {
                requirementMachine.state = GateStatus.DENIED
                resultState.value = requirementMachine.state
                return
            }
            else -> {
                // The primer shows until the machine's shown flag is set; after that, the check
                // goes straight to REQUESTING.
                requirementMachine.state = when {
                    !requirementMachine.shown -> GateStatus.PRIMER
                    else -> GateStatus.REQUESTING
                }
            }
        }
    }
    // Also reached when the guard fails, so the Compose state still matches whatever state the
    // machine holds.
    resultState.value = requirementMachine.state
}
