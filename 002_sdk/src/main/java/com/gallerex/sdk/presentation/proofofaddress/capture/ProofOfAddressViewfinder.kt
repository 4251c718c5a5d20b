/*
 * Builds the proof-of-address capture screen as layers in one full-size box: the camera preview
 * when a controller exists, the document guide overlay, a hint pill, a still-capture backdrop, a
 * mode indicator and a focus-sampling effect. The guide frame is computed in pixels from the box
 * constraints and the spec, and its bottom edge places the hint pill. The preview view is shared
 * through previewViewState: CameraPreview writes it, and the still-capture snapshot and focus
 * sampling read it. Box children draw in declaration order, so later layers sit above earlier
 * ones.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.common.capture.PoaGuideSpec
import com.gallerex.sdk.presentation.common.capture.CameraPreview
import com.gallerex.sdk.presentation.common.capture.CaptureBackdrop
import com.gallerex.sdk.presentation.common.capture.CaptureModeIndicator
import com.gallerex.sdk.presentation.common.capture.FocusSamplingEffect
import com.gallerex.sdk.presentation.document.capture.DocumentGuideOverlay
import com.gallerex.sdk.presentation.proofofaddress.DocumentCaptureMode
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreenState
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel
import com.gallerex.sdk.presentation.theme.captureColors

/**
 * Proof-of-address viewfinder: camera preview, document guide, hint pill,
 * capture backdrop, capture mode indicator and focus sampling.
 *
 * Still-capture sources show the captured bitmap as backdrop, or the last
 * preview frame while no captured bitmap is available.
 */
@Composable
fun ProofOfAddressViewfinder(
    config: PoaGuideSpec,
    state: ProofOfAddressScreenState,
    enabled: Boolean,
    viewModel: ProofOfAddressViewModel,
    previewViewState: MutableState<PreviewView?>,
    listener: ShutterClickAction,
    label: String,
) {
    // BoxWithConstraints exposes maxWidth and maxHeight in Dp, which both the guide frame and the
    // hint pill depend on.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // The density scope supplies toPx, so the Dp constraints can be turned into the pixel
        // sizes the spec expects.
        with(LocalDensity.current) {
            // Guide frame in pixels, recomputed when the available size or the spec changes.
            val widthPx = maxWidth.toPx()
            val heightPx = maxHeight.toPx()
            val guideFrame = remember(widthPx, heightPx, config) {
                config.frameWithin(widthPx, heightPx)
            }
            // Every source other than LIVE counts as still capture, which drives the snapshot
            // below and hides the hint outside the frame.
            val stillCapture = state.captureSource != CaptureSource.LIVE

            // Keeps a preview frame for the still-capture backdrop.
            val delayedPreview = remember { mutableStateOf<Bitmap?>(null) }
            // Keyed on stillCapture, the effect reruns only when that flag flips, so the snapshot
            // is taken once per switch into still capture rather than on every recomposition.
            LaunchedEffect(stillCapture) {
                // Returning to live capture keeps the old snapshot instead of clearing it.
                if (!stillCapture) return@LaunchedEffect
                // Stays null when no PreviewView has been registered yet or the view has no frame
                // to give.
                delayedPreview.value = previewViewState.value?.bitmap
            }

            // Without a controller, the preview is skipped while the other layers still render;
            // the remembered callback keeps one lambda instance across recompositions.
            state.cameraController?.let { controller ->
                CameraPreview(
                    controller = controller,
                    previewView = remember { { view: PreviewView -> previewViewState.value = view } },
                    listener = listener,
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics {
                            contentDescription = label
                        },
                )
            }
            // Corners are highlighted only in AUTO mode once auto capture is ready.
            DocumentGuideOverlay(
                guideAspectRatio = config.guideAspect,
                highlightCorners = state.captureMode == DocumentCaptureMode.AUTO && state.autoCaptureReady,
                modifier = Modifier.fillMaxSize(),
                showsHintOutsideFrame = !stillCapture,
                fractions = config.fractions,
            )
            // The pill is positioned from the guide frame's bottom edge in pixels, so it follows
            // any change of size or spec.
            ProofOfAddressHintPill(
                state = state,
                maxWidth = maxWidth,
                guideBottom = guideFrame.bottom,
            )

            val captureColors = MaterialTheme.captureColors
            // The captured bitmap wins and the preview snapshot fills in until it exists;
            // isLoading stays true for that whole gap, even while the snapshot is shown.
            CaptureBackdrop(
                captureSource = state.captureSource,
                displayBitmap = state.capturedBitmap ?: delayedPreview.value,
                backdropColor = captureColors.backdropColor,
                placeholderColor = captureColors.overlayColor,
                modifier = Modifier.fillMaxSize(),
                isLoading = state.capturedBitmap == null,
            )
            CaptureModeIndicator(
                captureSource = state.captureSource,
                isManual = state.captureMode == DocumentCaptureMode.MANUAL,
            )

            // Feeds focus samples of the preview to the view model.
            FocusSamplingEffect(
                enabled = enabled,
                previewView = previewViewState.value,
                viewModel::onFocusSample,
            )
        }
    }
}
