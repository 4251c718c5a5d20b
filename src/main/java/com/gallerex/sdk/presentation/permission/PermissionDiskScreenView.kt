package com.gallerex.sdk.presentation.permission

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.PresentationUtils
import com.gallerex.sdk.presentation.common.disk.PickImageContract
import com.gallerex.sdk.presentation.common.utils.mediaImagesPermission
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/** Asks for image access, then opens the picker; a refusal with rationale opens the settings, a refused request ends the flow with NoDiskAccess. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionDiskScreen() {
    val viewModel: PermissionViewModel = viewModel()
    LaunchedEffect(Unit) { RequestFileAccessPermissionEffect(viewModel)(this) }
    // The cast needs the composition's context to be an Activity; any other context throws.
    val activity = LocalContext.current as Activity
    // A single refused permission in the result finishes the flow with NoDiskAccess.
    val permissionsState = rememberMultiplePermissionsState(listOf(mediaImagesPermission)) { result ->
        if (!result.values.all { it }) PresentationUtils.finishWithError(activity, GalleRexErrorCode.NoDiskAccess, "no disk access")
    }
    val granted = viewModel.allPermissionsGranted.collectAsState().value
    val rationale = viewModel.showRationaleDialog.collectAsState().value
    val launcher = rememberLauncherForActivityResult(PickImageContract(), ImagePickedCallback(viewModel))
    PermissionScreen(
        viewModel, R.string.cc_permission_disk_dialog_title, DocumentMainImageLambda, listOf(DocumentInfoLambda, DocumentNoticeLambda),
        R.string.cc_permission_document_main_action_button_text, PermissionStateActionLambda(viewModel, permissionsState),
    )
    // Keyed on the grant flag, so the effect runs again whenever that flag changes.
    LaunchedEffect(permissionsState.allPermissionsGranted) { RequestPermissionsIfGrantedEffect(permissionsState, viewModel)(this) }
    // This effect exists only while the rationale flag is true. When the flag turns false, the
    // effect leaves composition and is cancelled.
    if (rationale) LaunchedEffect(Unit) { LaunchPermissionRequestEffect(permissionsState, viewModel)(this) }
    // The picker launch starts when granted becomes true, once per entry of this branch into
    // composition.
    if (granted) LaunchedEffect(Unit) { LaunchActivityResultEffect(launcher, viewModel)(this) }
}
