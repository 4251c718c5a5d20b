/*
 * Builds two permission screens: a primer with a Continue button and a recovery screen with an
 * Open settings button. Each picks its text from whether the requirement's devices include the
 * microphone. The recovery screen also runs ForegroundPermissionRecheck. That function gives
 * PermissionLifecycleEffect the current lifecycle owner, the requirement and the latest grant
 * callback.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.permission.MediaRequirement
import com.gallerex.sdk.common.permission.PermissionType
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ContentContainer
import com.gallerex.sdk.presentation.common.composable.ContentImage
import com.gallerex.sdk.presentation.common.composable.SubtitleText
import com.gallerex.sdk.presentation.common.composable.TitleText
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.theme.appColors
import com.gallerex.sdk.presentation.theme.appTypography

/**
 * Shows a title, PermissionPrimerContent with the list accessibility label, and a camera image.
 * Continue calls onContinue, and onDismiss goes to the back handler as given, null included.
 */
@Composable
internal fun PermissionPrimerScreen(
    requirement: MediaRequirement,
    onContinue: PrimerAction,
    onDismiss: PrimerDismissAction?,
) {
    // The microphone test picks the copy. For example, devices {CAMERA, MICROPHONE} gets the
    // camera-and-mic strings. Any set without MICROPHONE, even an empty one, gets camera-only
    // strings.
    val copy = if (requirement.devices.contains(PermissionType.MICROPHONE)) {
        PermissionPrimerCopy(
            R.string.cc_title_cam_mic,
            R.string.cc_subtitle_cam_mic,
            R.string.cc_body_cam_mic,
        )
    } else {
        PermissionPrimerCopy(
            R.string.cc_title_cam,
            R.string.cc_subtitle_cam,
            R.string.cc_body_cam,
        )
    }
    val managedImagesDescription: String = stringResource(R.string.cc_camera_primer_list_accessibility)

    UserActionScreenView(
        title = stringResource(copy.titleRes),
        onBackClicked = onDismiss,
        content = {
            PermissionPrimerContent(
                accessibilityLabel = managedImagesDescription,
                copy = copy,
            )
        },
        imageContent = {
            ContentContainer {
                // fillMaxHeight fixes the height to the container's, and aspectRatio(1f, false)
                // asks for a square, trying width constraints before height ones.
                ContentImage(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f, false),
                    imageResource = R.drawable.permission_camera_main_image,
                    contentDescriptionResId = R.string.cc_permission_camera_main_image_content_description,
                )
            }
        },
        buttonSettings = ButtonSettings(
            buttonTextResId = R.string.cc_continue,
            onClick = { onContinue() },
        ),
    )
}

/**
 * Lays out a heading title, a subtitle, a bold steps header and two numbered steps. The only
 * button calls onOpenSettings. onPermissionsGranted is not called here directly; it is handed to
 * ForegroundPermissionRecheck.
 */
@Composable
internal fun PermissionRecoveryScreen(
    requirement: MediaRequirement,
    onOpenSettings: OpenSettingsAction,
    onDismiss: (() -> Unit)?,
    onPermissionsGranted: ResetAndRecheckAction,
) {
    // This uses the same microphone test as the primer. The five strings are, in order: title,
    // subtitle, steps header, settings step and return step.
    val copy = if (requirement.devices.contains(PermissionType.MICROPHONE)) {
        PermissionRecoveryCopy(
            R.string.cc_title_cam_mic_2,
            R.string.cc_recovery_subtitle_cam_mic,
            R.string.cc_list_header_cam_mic,
            R.string.cc_recovery_step_settings_cam_mic,
            R.string.cc_recovery_step_return_cam_mic,
        )
    } else {
        PermissionRecoveryCopy(
            R.string.cc_title_cam_2,
            R.string.cc_recovery_subtitle_cam,
            R.string.cc_list_header_cam,
            R.string.cc_recovery_step_settings_cam,
            R.string.cc_recovery_step_return_cam,
        )
    }

    // This runs on each composition of the screen, so the lifecycle effect lives exactly as long
    // as the recovery screen is in the composition.
    ForegroundPermissionRecheck(
        requirement = requirement,
        onGranted = onPermissionsGranted,
    )

    val stepsAccessibilityLabel = stringResource(R.string.cc_recovery_steps_accessibility)

    UserActionScreenView(
        onBackClicked = onDismiss,
        content = {
            TitleText(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { heading() },
                text = stringResource(copy.titleRes),
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(8.dp))
            SubtitleText(
                text = stringResource(copy.subtitleRes),
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(copy.stepsHeaderRes),
                style = MaterialTheme.appTypography.body.copy(fontWeight = FontWeight.W600),
                color = MaterialTheme.appColors.textPrimary,
            )
            // Numbered recovery steps, announced with a single accessibility label
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp)
                    .semantics { contentDescription = stepsAccessibilityLabel },
            ) {
                // Numbers come from the list index, so the settings step reads "1. …" and the
                // return step "2. …". Only the second step gets 4dp of top padding. Reordering
                // this list renumbers the steps.
                listOf(copy.stepSettingsRes, copy.stepReturnRes).forEachIndexed { index, stepRes ->
                    Text(
                        text = "${index + 1}. ${stringResource(stepRes)}",
                        style = MaterialTheme.appTypography.body,
                        color = MaterialTheme.appColors.textPrimary,
                        modifier = Modifier.padding(top = if (index == 0) 0.dp else 4.dp),
                    )
                }
            }
        },
        buttonSettings = ButtonSettings(
            buttonTextResId = R.string.cc_recovery_button_open_settings,
            onClick = { onOpenSettings() },
        ),
    )
}

/**
 * Emits no UI. It only ties PermissionLifecycleEffect to the current lifecycle owner for as long
 * as this composable stays in the composition.
 */
@Composable
internal fun ForegroundPermissionRecheck(
    requirement: MediaRequirement,
    onGranted: ResetAndRecheckAction,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect below does not restart when onGranted changes. Wrapping it in updated state lets
    // the running effect still read the newest callback through this State.
    val latestOnGranted = rememberUpdatedState(onGranted)

    // The owner and the requirement are the keys. If either changes, the old effect is disposed
    // and PermissionLifecycleEffect runs again; a new callback alone does neither. Its return
    // value is this block's DisposableEffectResult, so it supplies the cleanup.
    DisposableEffect(lifecycleOwner, requirement) {
        PermissionLifecycleEffect(
            lifecycleOwner = lifecycleOwner,
            requirement = requirement,
            onGranted = latestOnGranted,
        )
    }
}
