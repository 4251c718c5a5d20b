/*
 * Builds the selfie viewfinder inside a BoxWithConstraints scope. It measures the viewport in
 * pixels, reports that size to the view model, derives a centred face oval from it, and drives a
 * ring state from the face-tracking data. If a scanner mediator exists, the camera preview is
 * drawn with a blur cue and a content description. The blur layer, oval ring, guidance prompt,
 * confirmation overlay and announcements are then stacked in that order. The preview view and the
 * captured bitmap live in state objects owned by the caller and shared with the callbacks.
 */
package com.gallerex.sdk.presentation.selfie.capture

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.capture.face.FaceDirection
import com.gallerex.sdk.common.capture.face.GuideMotion
import com.gallerex.sdk.common.capture.face.OvalGeometry
import com.gallerex.sdk.presentation.common.capture.BareCameraPreview
import com.gallerex.sdk.presentation.common.capture.BlurDrawCacheLambda
import com.gallerex.sdk.presentation.common.capture.ConfirmationOverlay
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData
import com.gallerex.sdk.presentation.theme.captureColors

internal class SelfieViewfinderContent(
    private val viewData: SelfiePhotoCameraViewData,
    private val ringActive: Boolean,
    private val showCue: Boolean,
    private val viewModel: SelfieCaptureViewModel,
    private val contentDescription: String,
    private val previewState: MutableState<PreviewView?>,
    private val bitmapState: MutableState<Bitmap?>
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        val viewportWidth = with(density) { scope.maxWidth.toPx() }
        val viewportHeight = with(density) { scope.maxHeight.toPx() }
        // Keyed on both sizes, so the view model is updated on first composition and after any
        // resize, but not on every recomposition.
        LaunchedEffect(viewportWidth, viewportHeight) {
            ViewportSizeUpdater(viewModel, viewportWidth, viewportHeight)()
        }
        // Oval centred in the viewport, 62% of its height with a 1.35 aspect,
        // narrowed to 84% of its width when it would not fit.
        val oval = remember(viewportWidth, viewportHeight) {
            val width = viewportWidth.toDouble()
            val height = viewportHeight.toDouble()
            var radiusY = height * 0.62 / 2.0
            var radiusX = radiusY / 1.35
            val maxRadiusX = width * 0.84 / 2.0
            if (radiusX > maxRadiusX) {
                // Deriving radiusY from the clamped width keeps the 1.35 ratio. For example, a
                // 500×1000 viewport gives radiusX 229.6, which exceeds the 210 limit, so the radii
                // become 210 and 283.5.
                radiusY = maxRadiusX * 1.35
                radiusX = maxRadiusX
            }
            // The centre is the viewport midpoint, and all values are in the same pixel units that
            // are sent to the view model.
            OvalGeometry(width / 2.0, height / 2.0, radiusX, radiusY)
        }

        // A single GuideMotion survives recompositions and is retargeted on each one with the
        // latest face-inside, gaze, yaw and pitch values.
        val guide = remember { GuideMotion() }
        guide.setTargets(
            viewData.faceInsideOval,
            viewData.gazeActive,
            viewData.yawDeg,
            viewData.pitchDeg
        )
        val ring = remember { mutableStateOf(RingState(0f, 0f, 0f, 0f)) }
        // Restarts only when inferenceRunning changes, so the updater keeps the viewData and
        // ringActive values from that launch, while guide stays the same remembered instance.
        LaunchedEffect(viewData.inferenceRunning) {
            FaceOverlayUpdater(viewData, guide, ringActive, ring)()
        }
        // Reading ring.value here subscribes this composable, so every ring update recomposes it.
        val ringState = ring.value
        val colors = MaterialTheme.captureColors
        val scannerMediator = viewData.scannerMediator
        if (scannerMediator != null) {
            // Remembered, so the same callback instance is kept across recompositions and keeps
            // writing into previewState.
            val onPreviewView = remember { PreviewViewCallback(previewState) }
            val onFeedLive = LiveFeedCallback(viewModel)
            val cueModifier = Modifier.fillMaxSize()
                .drawWithCache(BlurDrawCacheLambda(8.dp, oval, showCue))
            // Rebuilt only when the description text changes.
            val describe = remember(contentDescription) { ContentDescriptionSetter(contentDescription) }
            BareCameraPreview(
                scannerMediator,
                onPreviewView,
                onFeedLive,
                cueModifier.semantics(properties = describe)
            )
        }
        // Drawn whether or not a preview exists, and placed after the preview so it sits on top.
        ChallengeBlurLayer(showCue, oval, null)
        val tilt = if (viewData.gazeActive) {
            // For any prompted direction other than RIGHT the turn value is negated, then clamped
            // to -1..1. For example, a turn of 1.4 with LEFT prompted gives -1.
            val sign = if (viewData.promptedDirection == FaceDirection.RIGHT) 1f else -1f
            (ringState.turn * sign).coerceIn(-1f, 1f)
        } else {
            0f
        }
        FaceOvalRing(oval, ringState.start, ringState.sweep, ringState.alpha, tilt, Modifier.fillMaxSize())
        GuidancePrompt(
            scope,
            viewData,
            showCue,
            scope.maxWidth,
            with(density) { 17.dp.toPx() } + (oval.centerY + oval.radiusY).toFloat()
        )
        // Shows the frame held in bitmapState, the same state that FrameSnapshotUpdater fills.
        ConfirmationOverlay(
            viewData.commitPhase,
            bitmapState.value,
            colors.accent,
            colors.onAccent,
            Modifier.fillMaxSize(),
            true
        )
        CaptureAnnouncements(viewData)
    }
}
