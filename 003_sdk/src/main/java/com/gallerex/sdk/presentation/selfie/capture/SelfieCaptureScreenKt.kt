/*
 * Builds the selfie capture screen in Jetpack Compose. SelfieCaptureScreen gets the view model,
 * runs its entry task, keeps the display awake, and wraps the content in a camera permission gate.
 * SelfieCaptureContent reads the view model's capture state and fills the viewfinder, guidance and
 * action slots of a shared capture scaffold. The view data's challenge phase, commit stage,
 * capture mode and committed hint decide which overlay, hint pill, announcement and button appear.
 * Texts drawn at zero alpha inside polite live regions let screen readers announce loading and a
 * finished capture without anything showing.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureStage
import com.gallerex.sdk.common.capture.face.CaptureMode
import com.gallerex.sdk.common.capture.face.CommittedHint
import com.gallerex.sdk.common.capture.face.ChallengePhase
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.capture.HintPill
import com.gallerex.sdk.presentation.common.capture.captureScreenScaffold
import com.gallerex.sdk.presentation.common.composable.ActionButton
import com.gallerex.sdk.presentation.common.composable.LoadingIndicator2
import com.gallerex.sdk.presentation.common.utils.KeepAwake
import com.gallerex.sdk.presentation.common.utils.permissionFor
import com.gallerex.sdk.presentation.permission.PermissionGateHost
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.appColors
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer

/**
 * Screen's lifetime composable.
 *
 * Resolves the [SelfieCaptureViewModel] and starts the configured flow.
 */
@Composable
internal fun SelfieCaptureScreen() {
    // viewModel() returns the same instance across recompositions, so the LaunchedEffect key below
    // stays stable and entryTask runs once unless the view model is replaced.
    val viewModel: SelfieCaptureViewModel = viewModel()
    // Start the flow once per view model.
    LaunchedEffect(viewModel) { viewModel.entryTask() }
    // Keep the screen on while capturing.
    KeepAwake()

    // The permission is looked up for SELFIE_PHOTO mode, the gate's back callback goes to
    // onPermissionDenied, and the capture content is passed as the trailing lambda.
    PermissionGateHost(
        permission = permissionFor(CameraViewMode.SELFIE_PHOTO),
        onBack = viewModel::onPermissionDenied,
    ) {
        SelfieCaptureContent(viewModel = viewModel)
    }
}

@Composable
internal fun SelfieCaptureContent(viewModel: SelfieCaptureViewModel) {
    // Precondition for the cast below: viewData must be null or a SelfiePhotoCameraViewData; null
    // returns before anything is drawn.
    val state = viewModel.captureState.value
    // Nothing is drawn until the view data is available.
    val data = state.viewData as SelfiePhotoCameraViewData? ?: return

    // The turn/return prompts replace the regular guidance with the challenge overlays.
    val challengeActive = data.challengePhase == ChallengePhase.PROMPT_TURN ||
        data.challengePhase == ChallengePhase.PROMPT_RETURN

    // An aspect of 1f means a square camera area. challengeActive is computed once and passed into
    // the viewfinder.
    captureScreenScaffold(
        cameraAspectWidthOverHeight = 1f,
        feedPlaying = state.feedPlaying,
        feedError = state.feedError,
        onBack = viewModel::onBackButtonClick,
        viewfinder = {
            SelfieViewfinder(
                data = data,
                viewModel = viewModel,
                challengeActive = challengeActive,
            )
        },
        guidance = {
            SelfieGuidanceBlock()
            CaptureAnnouncements(data)
        },
        actions = { SelfieActions(data, viewModel) },
    )
}

/**
 * Viewfinder: the camera preview with the guidance overlays laid out inside the available box.
 */
@Composable
internal fun SelfieViewfinder(
    data: SelfiePhotoCameraViewData,
    viewModel: SelfieCaptureViewModel,
    challengeActive: Boolean,
) {
    val isDarkTheme = !MaterialTheme.appColors.isLight
    val previewLabel = stringResource(R.string.cc_camera_preview_label)
    // Both holders are remembered, so they survive recomposition and are passed as MutableState
    // rather than as plain values.
    val previousStage = remember { mutableStateOf<CaptureStage?>(null) }
    val settledStage = remember { mutableStateOf<CaptureStage?>(null) }

    // Each change of commitPhase shifts the history by one step. For example, if the phase goes
    // LIVE then CONFIRMED, the first run leaves settled=null and previous=LIVE, and the second
    // leaves settled=LIVE and previous=CONFIRMED. The effect runs after composition, so the
    // composition that brings a new phase still sees the old values.
    LaunchedEffect(data.commitPhase) {
        settledStage.value = previousStage.value
        previousStage.value = data.commitPhase
    }

    // The box fills the viewfinder slot and gives its constraints scope to the content laid out
    // inside it.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        SelfieViewfinderContent(
            data = data,
            isDarkTheme = isDarkTheme,
            challengeActive = challengeActive,
            viewModel = viewModel,
            contentDescription = previewLabel,
            previousStage = previousStage,
            settledStage = settledStage,
        )
    }
}

@Composable
internal fun SelfieActions(data: SelfiePhotoCameraViewData, viewModel: SelfieCaptureViewModel) {
    val phase = data.challengePhase
    val isLive = data.commitPhase == CaptureStage.LIVE
    // Branch order matters: a FAILED phase or a recoverable miss wins over the capture mode. For
    // example, MANUAL mode with phase FAILED shows the retry button, not the shutter.
    when {
        // Failed or recoverable miss: retry plus the alternative options link.
        phase == ChallengePhase.FAILED || data.showRecoverableMiss -> {
            // Retry is enabled only while the commit stage is LIVE.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.cc_try_again),
                enabled = isLive,
                onClick = viewModel::onTryAgain,
            )
            AlternativeOptionsLink(onClick = viewModel::onOptOut)
        }

        // Automatic capture outside the fallback: only the alternative options link.
        data.captureMode != CaptureMode.MANUAL && phase != ChallengePhase.FALLBACK -> {
            AlternativeOptionsLink(onClick = viewModel::onOptOut)
        }

        // Manual capture or fallback: the shutter button.
        else -> {
            // The shutter needs both a playing feed and the LIVE stage before it can be tapped.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.cc_take_picture),
                enabled = data.feedPlaying && isLive,
                onClick = viewModel::onShutterTap,
            )
        }
    }
}

@Composable
internal fun BoxWithConstraintsScope.SelfieInstruction(
    data: SelfiePhotoCameraViewData,
    challengeActive: Boolean,
    densityPx: Float,
    safeTop: Float,
) {
    when {
        challengeActive -> {
            // challengeActive is true only for PROMPT_TURN or PROMPT_RETURN, so with the flag
            // computed by SelfieCaptureContent the phase is non-null here; requireNotNull throws
            // IllegalArgumentException otherwise.
            val phase = requireNotNull(data.challengePhase)
            ChallengeOverlays(
                phase = phase,
                cueDir = data.challengeDirection,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // Live capture: the committed hint pill, pinned to the top.
        data.commitPhase == CaptureStage.LIVE -> {
            val committed = data.committedHint
            if (committed != null) {
                // getValue throws NoSuchElementException for a hint with no entry in
                // GuidanceMessages. safeTop is truncated to whole pixels, so 24.7 becomes an
                // offset of 24.
                HintPill(
                    text = stringResource(GuidanceMessages.getValue(committed)),
                    densityPx = densityPx,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset { IntOffset(0, safeTop.toInt()) },
                )
            }
        }
        else -> {
            // Not live: no hint pill.
        }
    }
}

@Composable
internal fun SelfieGuidanceBlock() {
    AccessRestrictionSpacer(size = 16, modifier = Modifier)
    // A caption in the guidance slot, placed below the spacer.
    Text(
        text = stringResource(R.string.cc_selfie_follow_guidance_above),
        style = MaterialTheme.appTypography.caption,
    )
}

// Full-screen loading cover with a hidden loading announcement for screen readers.
@Composable
internal fun WarmUpCover() {
    // Dims the whole area with the camera overlay colour and centres the spinner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.cameraOverlay),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator2()
        // At alpha 0 the text is invisible but stays in the semantics tree. The polite live region
        // lets TalkBack read it when it appears, without cutting off current speech.
        Text(
            text = stringResource(R.string.cc_loading),
            modifier = Modifier
                .alpha(0f)
                .semantics { liveRegion = LiveRegionMode.Polite },
        )
    }
}

/** Capture announcement so a non-visual user knows when the shot lands. */
@Composable
internal fun CaptureAnnouncements(data: SelfiePhotoCameraViewData) {
    val stage = data.commitPhase
    // The announcement stays composed through both CONFIRMED and NAVIGATING, so moving from one
    // stage to the other does not remove it.
    if (stage == CaptureStage.CONFIRMED || stage == CaptureStage.NAVIGATING) {
        Text(
            text = stringResource(R.string.cc_capture_complete),
            modifier = Modifier
                .alpha(0f)
                .semantics { liveRegion = LiveRegionMode.Polite },
        )
    }
}

/**
 * Maps each committed hint to a string resource id. NEUTRAL and MOVE_INTO_FRAME share the framing
 * text, while ALIGNED and HOLD_STILL use two different hold-still strings.
 */
private val GuidanceMessages: Map<CommittedHint, Int> = mapOf(
    CommittedHint.NEUTRAL to R.string.cc_face_guidance_frame,
    CommittedHint.MOVE_INTO_FRAME to R.string.cc_face_guidance_frame,
    CommittedHint.MOVE_CLOSER to R.string.cc_guidance_move_closer,
    CommittedHint.MOVE_BACK to R.string.cc_guidance_move_back,
    CommittedHint.MOVE_LEFT to R.string.cc_face_guidance_move_left,
    CommittedHint.MOVE_RIGHT to R.string.cc_face_guidance_move_right,
    CommittedHint.MOVE_UP to R.string.cc_face_guidance_move_up,
    CommittedHint.MOVE_DOWN to R.string.cc_face_guidance_move_down,
    CommittedHint.FACE_CAMERA to R.string.cc_face_guidance_face_camera,
    CommittedHint.TILT_UP to R.string.cc_face_guidance_tilt_up,
    CommittedHint.TILT_DOWN to R.string.cc_face_guidance_tilt_down,
    CommittedHint.ALIGNED to R.string.cc_guidance_hold_still,
    CommittedHint.HOLD_STILL to R.string.cc_guidance_hold_still_active,
    CommittedHint.TURN to R.string.cc_face_challenge_turn_head,
    CommittedHint.BACK_TO_CENTRE to R.string.cc_face_guidance_back_to_centre,
)
