package com.gallerex.sdk.presentation.common.composable

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.isGranted
import com.gallerex.sdk.presentation.common.utils.storagePermission
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.sdkColors
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * Dialog that explains why the requested permissions are needed.
 *
 * @param multiplePermissionsState The permissions state used to pick the dialog text.
 * @param onNegativeButtonClick Called when we click the cancel button in the dialog.
 * @param onRequestClick Called when we want to request the permissions; when null, the permissions are requested directly.
 */
@ExperimentalPermissionsApi
@Composable
internal fun PermissionNotGrantedContent(
    multiplePermissionsState: MultiplePermissionsState,
    onNegativeButtonClick: () -> Unit,
    onRequestClick: (() -> Unit)?
) {
    // The three checks feed the title choice below; their order sets which pair wins.
    val isCameraGranted =
        multiplePermissionsState.isGranted(android.Manifest.permission.CAMERA)
    val isRecordGranted =
        multiplePermissionsState.isGranted(android.Manifest.permission.RECORD_AUDIO)
    val isStorageGranted =
        multiplePermissionsState.isGranted(storagePermission())

    // The first true branch wins, so the combined camera and microphone text shows whenever both
    // are denied, even if storage is too.
    val (dialogTitle, dialogDescription) = when {
        (!isCameraGranted && !isRecordGranted) -> {
            stringResource(R.string.cc_permission_camera_and_microphone_dialog_title) to
                stringResource(R.string.cc_permission_camera_and_microphone_dialog_description)
        }

        !isCameraGranted -> {
            stringResource(R.string.cc_permission_camera_dialog_title) to
                stringResource(R.string.cc_permission_camera_dialog_description)
        }

        !isRecordGranted -> {
            stringResource(R.string.cc_permission_microphone_dialog_title) to
                stringResource(R.string.cc_permission_microphone_dialog_description)
        }

        // Storage is only reached when camera and microphone are both granted.
        !isStorageGranted -> {
            stringResource(R.string.cc_permission_disk_dialog_title) to
                stringResource(R.string.cc_permission_disk_dialog_description)
        }

        else -> throw Exception("case should not be reachable")
    }

    // A supplied onRequestClick replaces the direct request entirely; the fallback lambda is
    // remembered per permissions state so it keeps the same instance across recompositions.
    val onConfirmClick: () -> Unit =
        onRequestClick ?: remember(multiplePermissionsState) {
            {
                multiplePermissionsState.launchMultiplePermissionRequest()
            }
        }

    PermissionRequestDialog(
        title = dialogTitle,
        message = dialogDescription,
        onConfirmClick = onConfirmClick,
        onDismissClick = onNegativeButtonClick
    )
}

@Composable
internal fun PermissionRequestDialog(
    title: String,
    message: String,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    val containerColor = MaterialTheme.sdkColors.dialogBackground
    val shape = AppShapes.shapes().large

    // onDismissRequest ignores outside taps and back presses, so the dialog closes only through
    // one of its two buttons.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            OutlinedPermissionButton(
                onClick = onConfirmClick
            )()
        },
        dismissButton = {
            OutlinedPermissionButtonAlt(
                onClick = onDismissClick
            )()
        },
        title = {
            PermissionRequestText(text = title)
        },
        text = {
            Text(
                text = message,
                color = MaterialTheme.sdkColors.dialogText,
                style = MaterialTheme.appTypography.dialogBody
            )
        },
        shape = shape,
        backgroundColor = containerColor
    )
}
