package com.gallerex.sdk.presentation.permission

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.disk.PickImageContract
import com.gallerex.sdk.presentation.common.utils.mediaImagesPermission
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/** Asks for image access, then opens the picker; a refusal with rationale opens the settings. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionDiskScreen() {
    val viewModel: PermissionViewModel = viewModel()
    LaunchedEffect(Unit) { RequestFileAccessPermissionEffect(viewModel)(this) }
    val permissionsState = rememberMultiplePermissionsState(listOf(mediaImagesPermission))
    val granted = viewModel.allPermissionsGranted.collectAsState().value
    val rationale = viewModel.showRationaleDialog.collectAsState().value
    val launcher = rememberLauncherForActivityResult(PickImageContract(), ImagePickedCallback(viewModel))
    PermissionScreen(
        viewModel, DocumentMainImageLambda, listOf(DocumentInfoLambda, DocumentNoticeLambda),
        R.string.cc_permission_document_main_action_button_text, PermissionStateActionLambda(viewModel, permissionsState),
    )
    LaunchedEffect(permissionsState.allPermissionsGranted) { RequestPermissionsIfGrantedEffect(permissionsState, viewModel)(this) }
    if (rationale) LaunchedEffect(Unit) { LaunchPermissionRequestEffect(permissionsState, viewModel)(this) }
    if (granted) LaunchedEffect(Unit) { LaunchActivityResultEffect(launcher, viewModel)(this) }
}
