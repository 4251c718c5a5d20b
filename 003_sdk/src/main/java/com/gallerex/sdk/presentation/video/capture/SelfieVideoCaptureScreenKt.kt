/*
 * Builds the selfie video capture screen in Compose. The entry point starts face capture once,
 * keeps the display awake and shows the capture content only after the selfie-video permission
 * check passes. The content reads two view-model states: capture state supplies camera data, logo
 * and terminal errors, and video state supplies phase, challenge and hints. These feed a shared
 * scaffold holding the viewfinder, a guidance text block and optional action buttons. The
 * viewfinder hands its preview view to the view model through an effect that detaches it before
 * any re-attach, and it stacks feed, overlays and hint pill in one constrained box.
 */
package com.gallerex.sdk.presentation.video.capture

import android.content.res.Configuration
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.common.capture.face.FaceOvalGeometry
import com.gallerex.sdk.common.capture.toErrorMessage
import com.gallerex.sdk.common.capture.video.CenteringStatus
import com.gallerex.sdk.common.capture.video.VideoPhase
import com.gallerex.sdk.domain.model.CaptureSession
import com.gallerex.sdk.presentation.accessrestriction.VerticalSpacer
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.capture.BareCameraPreview
import com.gallerex.sdk.presentation.common.capture.HintPill
import com.gallerex.sdk.presentation.common.capture.TerminalErrorScreen
import com.gallerex.sdk.presentation.common.capture.blurBehindCue
import com.gallerex.sdk.presentation.common.capture.captureScreenScaffold
import com.gallerex.sdk.presentation.common.capture.cueScrim
import com.gallerex.sdk.presentation.common.composable.ActionButton
import com.gallerex.sdk.presentation.common.composable.LoadingIndicator2
import com.gallerex.sdk.presentation.common.utils.KeepAwake
import com.gallerex.sdk.presentation.common.utils.permissionFor
import com.gallerex.sdk.presentation.permission.PermissionGateHost
import com.gallerex.sdk.presentation.selfie.capture.guidanceMessages
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.themeFlags
import com.gallerex.sdk.presentation.video.SelfieVideoCameraViewData
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState
import com.gallerex.sdk.utils.resolveActivity
import kotlin.math.roundToInt

/** Entry point: keeps the screen awake and gates the capture content on the selfie-video permissions. */
@Composable
fun SelfieVideoCaptureScreen() {
    val vm: SelfieVideoCaptureViewModel = viewModel()
    // Keyed on the view-model instance, so capture starts once per instance and not again on each
    // recomposition.
    LaunchedEffect(vm) { vm.startFaceCapture() }
    KeepAwake()
    // The permission comes from the SELFIE_VIDEO camera mode; the content lambda is composed only
    // while the gate allows it, and a refusal is reported to the view model.
    PermissionGateHost(
        permission = CameraViewMode.SELFIE_VIDEO.permissionFor(),
        onPermissionNotGranted = vm::onPermissionNotGranted,
        null,
    ) { VideoCaptureContent(vm) }
}

/** Check-marked framing tips shown under the intro text. */
@Composable
internal fun ColumnScope.VideoFramingTips() {
    VerticalSpacer(8.dp, Modifier)
    // Each string resource becomes one row with a check icon, and every row after the spacer is
    // padded 8dp from the one above it.
    listOf(
        R.string.cc_face_guidance_frame,
        R.string.cc_selfie_tip_well_lit,
        R.string.cc_selfie_tip_straight_on,
    ).forEach { tip ->
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Null description: the icon only decorates the tip text beside it.
            Icon(imageVector = Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.sdkColors.iconColor)
            Spacer(Modifier.width(8.dp))
            Text(text = stringResource(tip), color = MaterialTheme.sdkColors.textColor, style = MaterialTheme.appTypography.bodyStyle)
        }
    }
}

/**
 * Picks between the terminal error screen and the capture scaffold, and chooses which action
 * buttons, if any, go into the scaffold's flags column.
 */
@Composable
internal fun VideoCaptureContent(
    vm: SelfieVideoCaptureViewModel,
) {
    val captureState = vm.captureUiState.value
    // Nothing is drawn while cameraData is null.
    val cam = captureState.cameraData ?: return
    val videoState by vm.uiState.collectAsState()
    // May be null; the error screen's report callback then finishes nothing.
    val activity = LocalContext.current.resolveActivity()

    val terminalErrorId = cam.terminalErrorId
    if (terminalErrorId != null) {
        // A terminal error replaces the capture screen.
        TerminalErrorScreen(
            error = terminalErrorId.toErrorMessage(),
            onErrorReported = { activity?.finish() },
            null,
            null,
        )
        return
    }

    val phase = videoState.phase
    // Start shows only while framing, once instructions are ready and before live analysis runs;
    // Next shows only while recording a challenge whose movement has not timed out. The two need
    // different phases, so they never show together.
    val showStart = videoState.instructionsReady &&
        phase == VideoPhase.FRAMING && !videoState.mlLive
    val showNext = phase == VideoPhase.RECORDING &&
        videoState.currentChallenge != null &&
        videoState.movementPhase != CenteringStatus.TIMEOUT
    // null when neither action applies.
    val flagsColumnContent: (@Composable ColumnScope.() -> Unit)? = if (showStart || showNext) {
        { VideoActions(videoState = videoState, vm = vm, showStart = showStart, showNext = showNext) }
    } else {
        null
    }
    // Passing null for the flags content leaves that column empty instead of showing an empty
    // button area.
    captureScreenScaffold(
        1f,
        bottomLogo = captureState.bottomLogo,
        showLogo = captureState.showLogo,
        onBackClick = vm::onBackButtonClick,
        captureBoxScrollContent = { VideoViewfinder(cam, videoState, vm) },
        captureStateColumnContent = { VideoGuidanceBlock(videoState) },
        captureFlagsColumnContent = flagsColumnContent,
    )
}

/**
 * Derives the live recite session and the blur radius, registers the preview view with the view
 * model, then sizes the face oval to the available space for the feed and its overlays.
 */
@Composable
internal fun BoxScope.VideoViewfinder(
    cam: SelfieVideoCameraViewData,
    videoState: SelfieVideoCaptureUiState,
    vm: SelfieVideoCaptureViewModel,
) {
    val frameDesc = stringResource(R.string.cc_camera_preview_label)
    val hideHints = !MaterialTheme.themeFlags.showHintText
    // A session is live only when the current challenge is a CaptureSession and the phase is
    // neither hold; other challenge types or a hold give null, which turns off the recite block
    // and its blur.
    val liveSession = (videoState.currentChallenge as? CaptureSession)
        ?.takeUnless { videoState.phase == VideoPhase.HOLDING_START || videoState.phase == VideoPhase.HOLDING_END }
    // Filled in once the camera feed creates its preview view.
    val previewRef = remember { mutableStateOf<PreviewView?>(null) }
    // 8dp in pixels, clamped to 1..25.
    val blurRadius = (LocalContext.current.resources.displayMetrics.densityDpi * 8 / 160f).roundToInt().coerceIn(1, 25)
    // Example: at 480 dpi the blur radius above is 480 * 8 / 160 = 24; at 640 dpi it is 32,
    // clamped to 25.
    val portrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // When the preview view, blur radius or orientation changes, the old effect's detachPreview
    // runs before attachPreview is called with the new values, so only one attachment is live at a
    // time. The first run may pass a null preview.
    DisposableEffect(previewRef.value, blurRadius, portrait) {
        vm.attachPreview(previewRef.value, blurRadius, portrait)
        onDispose { vm.detachPreview() }
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Built from the pixel constraints, so the oval follows the box size and rotation.
        val oval = FaceOvalGeometry(constraints.maxWidth, constraints.maxHeight)
        VideoFeed(
            cam = cam,
            videoState = videoState,
            liveSession = liveSession,
            oval = oval,
            onPreviewView = { previewRef.value = it },
            feedReference = FeedLiveReference(vm),
        )
        VideoOverlays(videoState = videoState, liveSession = liveSession, parentMaxWidth = maxWidth)
        // The pill sits a tenth of the height below the top; with maxHeight 800dp that is 80dp.
        VideoFramingHint(videoState = videoState, hideHints = hideHints, parentMaxWidth = maxWidth, pillTopPadding = maxHeight / 10)
    }
}

@Composable
internal fun VideoWarmUpCover() {
    // A full-screen black box with the loading indicator centered.
    Box(
        modifier = Modifier.fillMaxSize().background(ColorPalette.blackColor),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator2()
        // Invisible label so accessibility services announce the loading state.
        Text(
            text = stringResource(R.string.cc_loading),
            modifier = Modifier.alpha(0f).semantics {
                // Polite lets the label be announced without cutting off speech already in
                // progress.
                liveRegion = LiveRegionMode.Polite
            },
        )
    }
}

/**
 * Framing and restarting show the intro title, a subtitle and the tips. Every other phase shows
 * one line pointing the user to the guidance on the camera view.
 */
@Composable
internal fun ColumnScope.VideoGuidanceBlock(videoState: SelfieVideoCaptureUiState) {
    Spacer(Modifier.height(16.dp))
    when (videoState.phase) {
        // Intro text and framing tips while framing or restarting.
        VideoPhase.FRAMING, VideoPhase.RESTARTING -> {
            Text(
                text = stringResource(R.string.cc_video_intro_title),
                style = MaterialTheme.appTypography.titleStyle,
            )
            VerticalSpacer(8.dp, Modifier)
            // Once the manual fallback has been explained, its text replaces the usual subtitle.
            Text(
                text = stringResource(
                    if (videoState.manualFallbackExplained)
                        R.string.cc_video_manual_fallback
                    else R.string.cc_selfie_intro_subtitle,
                ),
                style = MaterialTheme.appTypography.bodyStyle,
            )
            VideoFramingTips()
        }
        else -> Text(
            text = stringResource(R.string.cc_selfie_follow_guidance_above),
            style = MaterialTheme.appTypography.titleStyle,
        )
    }
}

@Composable
internal fun ColumnScope.VideoActions(
    videoState: SelfieVideoCaptureUiState,
    vm: SelfieVideoCaptureViewModel,
    showStart: Boolean,
    showNext: Boolean,
) {
    if (showStart) {
        // Shown but disabled until the camera feed is playing.
        ActionButton(
            text = stringResource(R.string.cc_start_recording),
            enabled = videoState.feedPlaying,
            onClick = { vm.beginHoldToStart() },
            modifier = Modifier.fillMaxWidth(),
        )
    }
    if (showNext) {
        // On the last challenge the same button reads Stop; both labels call advanceChallenge.
        ActionButton(
            text = stringResource(if (videoState.isLastChallenge) R.string.cc_stop else R.string.cc_next),
            onClick = { vm.advanceChallenge() },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The camera preview with the cue blur and scrim drawn over it. */
@Composable
@Suppress("LongParameterList")
internal fun BoxWithConstraintsScope.VideoFeed(
    cam: SelfieVideoCameraViewData,
    videoState: SelfieVideoCaptureUiState,
    liveSession: CaptureSession?,
    oval: FaceOvalGeometry,
    onPreviewView: (PreviewView) -> Unit,
    feedReference: FeedLiveReference,
) {
    // Blur applies in three cases. While restarting, it applies only if an announcement is set.
    // While a session is live, it always applies. Otherwise it depends on a movement direction
    // being set.
    val frameDesc = stringResource(R.string.cc_camera_preview_label)
    val restarting = videoState.restartAnnouncement != null
    val reciting = liveSession != null
    val displaced = videoState.challengeDirection != null
    val blurred = when {
        videoState.phase == VideoPhase.RESTARTING -> restarting
        reciting -> true
        else -> displaced
    }
    // The oval goes to the blur and scrim only while a movement cue is the sole overlay.
    val cueOval = if (!restarting && !reciting && displaced) oval else null
    val blurModifier = Modifier.fillMaxSize().blurBehindCue(8.dp, cueOval, blurred)
    val frameModifier = blurModifier.semantics {
        contentDescription = frameDesc
    }
    // Without a scanner mediator no preview is drawn, but the scrim below can still be.
    cam.scannerMediator?.let { mediator ->
        BareCameraPreview(mediator, onPreviewView, feedReference, frameModifier)
    }
    if (blurred) {
        // A black scrim at 0.25 alpha, drawn over the preview only when the feed is blurred.
        Box(
            modifier = Modifier.fillMaxSize().cueScrim(cueOval, ColorPalette.blackColor, 0.25f),
        )
    }
}

@Composable
internal fun BoxWithConstraintsScope.VideoOverlays(
    videoState: SelfieVideoCaptureUiState,
    liveSession: CaptureSession?,
    parentMaxWidth: Dp,
) {
    // Recording indicator while recording and during the end hold.
    if (videoState.phase == VideoPhase.RECORDING || videoState.phase == VideoPhase.HOLDING_END) {
        // Anchored bottom-start so it stays clear of the center overlay.
        VideoRecordingIndicator(modifier = Modifier.align(Alignment.BottomStart))
    }
    // One center overlay: the restart announcement, else the recite block, else the movement cue.
    val displaced = videoState.challengeDirection
    val overlayModifier = Modifier.align(Alignment.Center).widthIn(max = parentMaxWidth)
    when {
        // Restarting takes this branch even without an announcement; then no center overlay shows
        // at all.
        videoState.phase == VideoPhase.RESTARTING -> {
            videoState.restartAnnouncement?.let { cause ->
                val messageRes = when (cause.ordinal) {
                    0 -> R.string.cc_video_restart_movement
                    1 -> R.string.cc_video_took_too_long
                    2 -> R.string.cc_video_restart_terminal
                    else -> throw NoWhenBranchMatchedException()
                }
                VideoRestartAnnouncement(messageRes, overlayModifier)
            }
        }
        // Uses its own modifier and passes the width limit in as a parameter, unlike the other two
        // overlays.
        liveSession != null -> VideoReciteBlock(
            lines = liveSession.lines,
            modifier = Modifier.align(Alignment.Center),
            parentMaxWidth = parentMaxWidth,
        )
        displaced != null -> when (videoState.phase) {
            // During either hold the movement cue is hidden even when a direction is set.
            VideoPhase.HOLDING_START, VideoPhase.HOLDING_END -> Unit
            else -> VideoMovementCue(direction = displaced, movementPhase = videoState.movementPhase, modifier = overlayModifier)
        }
    }
}

/**
 * Shows at most one pill at the top: the hold-still status during a hold, otherwise the committed
 * guidance hint in live phases only.
 */
@Composable
internal fun BoxWithConstraintsScope.VideoFramingHint(
    videoState: SelfieVideoCaptureUiState,
    hideHints: Boolean,
    parentMaxWidth: Dp,
    pillTopPadding: Dp,
) {
    val holding = videoState.phase == VideoPhase.HOLDING_START || videoState.phase == VideoPhase.HOLDING_END
    // Holding shows the hold-still status; otherwise only the committed guidance hint.
    val hint = when {
        holding -> stringResource(R.string.cc_guidance_hold_still_active)
        else -> videoState.committedHint?.let { stringResource(guidanceMessages.getValue(it)) }
            ?: return
    }
    // The hold-still status ignores the hide-hints theme flag; the checks below apply only to
    // guidance hints.
    if (!holding) {
        if (hideHints || videoState.phase == VideoPhase.RESTARTING) return
        // Phase ordinals 4 and 5 freeze the capture; the others keep it live.
        val settled = when (videoState.phase.ordinal) {
            0, 1, 2, 3, 6 -> CaptureMode.LIVE
            4 -> CaptureMode.FROZEN
            5 -> CaptureMode.CONFIRMED
            else -> throw NoWhenBranchMatchedException()
        }
        // Example: a phase with ordinal 4 maps to FROZEN, so the hint is dropped even when one is
        // committed.
        if (settled != CaptureMode.LIVE) return
    }
    HintPill(
        text = hint,
        parentMaxWidth = parentMaxWidth,
        modifier = Modifier.align(Alignment.TopCenter).offset {
            // Converted to pixels inside the offset lambda, which runs in the layout density
            // scope.
            IntOffset(x = 0, y = pillTopPadding.roundToPx())
        },
    )
}
