/*
 * Composable body inside a BoxWithConstraints that lays out the selfie video viewfinder. It sizes
 * a face oval from the box, feeds the UI state into a remembered GuideMotion tracker, and runs
 * FaceRingProgressLoop to drive the ring. The oval and ring state then flow into the camera
 * preview, the ring, the overlays, the framing hint and the confirmation overlay. These are
 * stacked in that order, so later ones draw on top.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.common.capture.face.GuideMotion
import com.gallerex.sdk.common.capture.face.OvalGeometry
import com.gallerex.sdk.common.capture.video.VideoPhase
import com.gallerex.sdk.domain.model.CaptureSession
import com.gallerex.sdk.presentation.common.capture.CaptureConfirmationOverlay
import com.gallerex.sdk.presentation.selfie.capture.FaceOvalRing
import com.gallerex.sdk.presentation.theme.captureOverlayPalette
import com.gallerex.sdk.presentation.video.SelfieVideoCameraViewData
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

class VideoViewfinderContent(
    private val captureState: SelfieVideoCaptureUiState,
    private val requireFace: Boolean,
    private val callbacks: SelfieVideoCameraViewData,
    private val session: CaptureSession?,
    private val viewModel: SelfieVideoCaptureViewModel,
    private val previewViewState: MutableState<PreviewView?>
) {
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope
    ) {
        val density = LocalDensity.current
        val w = with(density) { scope.maxWidth.toPx() }
        val h = with(density) { scope.maxHeight.toPx() }

        // The box size in pixels is passed as the focus values. Keys w and h restart the effect
        // whenever the box is resized.
        LaunchedEffect(w, h, FocusPointUpdater(viewModel, w, h))

        // Centred oval, 0.62 of the height tall, at most 0.84 of the width wide, height:width kept at 1.35.
        val oval = remember(w, h) {
            val cx = w / 2.0
            val cy = h / 2.0
            val ovalHeight = h * 0.62
            var ry = ovalHeight / 2.0
            var rx = ry / 1.35
            val maxRx = w * 0.84 / 2.0
            // Here the width cap wins. For example, a 1000 by 2000 px box gives ry 620 and rx
            // about 459, which is over the 420 cap, so rx becomes 420 and ry becomes 567.
            if (rx > maxRx) {
                rx = maxRx
                ry = rx * 1.35
            }
            OvalGeometry(cx, cy, rx, ry)
        }

        // The tracker survives recomposition. Its targets are reset from the latest UI state on
        // every recomposition, while the loop animates toward them.
        val tracker = remember { GuideMotion() }
        tracker.setTargets(
            captureState.faceInsideOval,
            captureState.gazeActive,
            captureState.yawDeg,
            captureState.pitchDeg
        )
        // All four values start at zero until the loop's first write.
        val ringState = remember { mutableStateOf(RingProgressState(0f, 0f, 0f, 0f)) }
        // rememberUpdatedState lets the running loop read the newest centering status and
        // challenge direction without restarting when they change.
        val centeringStatus = rememberUpdatedState(captureState.centeringStatus)
        val turnHandedness = rememberUpdatedState(captureState.challengeDirection)

        // The effect is keyed on mlLive only, so toggling it cancels the loop and starts a new
        // one. The loop checks captureState only for mlLive, and only at its start.
        LaunchedEffect(captureState.mlLive) {
            FaceRingProgressLoop(
                captureState = captureState,
                faceTracker = tracker,
                requireFace = requireFace,
                ringState = ringState,
                centeringStatusState = centeringStatus,
                turnDirectionState = turnHandedness,
            ).invoke(this)
        }

        // Reading ringState here subscribes this composable, so every ring write by the loop
        // triggers a recomposition.
        val phase = ringState.value
        val palette = MaterialTheme.captureOverlayPalette()
        val currentBox = scope
        val viewData = callbacks
        val uiState = captureState
        val captureSession = session

        // Remembered once so the preview gets a stable callback that writes into previewViewState.
        val onViewReady = remember {
            PreviewViewCallback(previewViewState)
        }

        VideoCameraPreview(
            scope = currentBox,
            callbacks = viewData,
            captureState = uiState,
            session = captureSession,
            oval = oval,
            onViewReady = onViewReady,
            onFeedLive = FeedLiveReference(viewModel)
        )

        FaceOvalRing(
            oval = oval,
            progress = phase.presence,
            yawProgress = phase.tilt,
            yawTarget = phase.tiltAngle,
            completed = phase.turnProgress,
            modifier = Modifier.fillMaxSize()
        )

        // This is the oval width minus 16 dp. For example, rx 420 px at density 2 gives 840 px,
        // which is 420 dp, minus 16 for 404 dp.
        val ovalWidthDp = with(density) { (2 * oval.rx).toFloat().toDp() - 16.dp }

        VideoOverlays(
            scope = currentBox,
            captureState = uiState,
            session = captureSession,
            ovalDiameter = ovalWidthDp
        )

        // hasChallenge is true when a session exists or a challenge direction is set. The hint's
        // top sits 17 dp below the oval's bottom edge, at cy plus ry.
        VideoFramingHint(
            scope = currentBox,
            capture = uiState,
            hasChallenge = !(captureSession == null && uiState.challengeDirection == null),
            parentWidth = currentBox.maxWidth,
            topPx = (oval.cy + oval.ry).toFloat() + with(density) { 17.dp.toPx() },
        )

        CaptureConfirmationOverlay(
            mode = when (uiState.phase) {
                VideoPhase.CONFIRMING -> CaptureMode.FROZEN
                VideoPhase.INTRO, VideoPhase.FRAMING, VideoPhase.CHALLENGING, VideoPhase.RECORDING, VideoPhase.TRANSFER_RETRY -> CaptureMode.LIVE
                VideoPhase.PROCESSING -> CaptureMode.CONFIRMED
            },
            frozenFrame = uiState.frozenFrame,
            scrim = palette.background,
            spinnerColor = palette.content,
            modifier = Modifier.fillMaxSize()
        )
    }
}
