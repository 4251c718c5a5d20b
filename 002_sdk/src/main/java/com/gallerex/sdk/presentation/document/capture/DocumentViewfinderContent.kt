/*
 * Draws the document-capture viewfinder inside a constrained box. It derives a crop frame from the
 * box size and aspect ratio, then emits the camera preview, guide, capture body, backdrop,
 * optional turn-around label, mode indicator and focus sampling in that order. Because later
 * children of a box draw above earlier ones, the backdrop sits over the preview, guide and body.
 * The shared previewViewRef is filled by the preview's creation callback and later read for the
 * cached bitmap and focus sampling.
 */
package com.gallerex.sdk.presentation.document.capture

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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.common.capture.FrameRect
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.presentation.common.capture.CaptureBackdrop
import com.gallerex.sdk.presentation.common.capture.CameraPreview
import com.gallerex.sdk.presentation.common.capture.CaptureModeIndicator
import com.gallerex.sdk.presentation.common.capture.FocusSamplingEffect
import com.gallerex.sdk.presentation.document.CaptureMode
import com.gallerex.sdk.presentation.document.DocumentCaptureCallbacks
import com.gallerex.sdk.presentation.document.DocumentCaptureUiState
import com.gallerex.sdk.presentation.theme.ThemeAccess
import kotlin.math.roundToInt

@Composable
@Suppress("MagicNumber")
internal fun BoxWithConstraintsScope.DocumentViewfinderContent(
    documentState: DocumentCaptureUiState,
    aspectRatio: Float,
    viewModel: DocumentCaptureCallbacks,
    previewViewRef: MutableState<PreviewView?>,
    captureCallbacks: CaptureCallbacks,
    isDocumentContentReady: Boolean,
    viewfinderDescription: String,
) {
    // The box constraints are in dp, so they are converted to pixels to match the integer
    // FrameRect coordinates.
    val density = LocalDensity.current
    val maxWidthPx = with(density) { maxWidth.toPx() }
    val maxHeightPx = with(density) { maxHeight.toPx() }
    val crop =
        remember(maxWidthPx, maxHeightPx, aspectRatio) {
            val maxWidthInt = maxWidthPx.roundToInt()
            val maxHeightInt = maxHeightPx.roundToInt()
            // The frame spans 80% of the width and is centred horizontally. For example, a
            // 1000x2000 px box with ratio 1.5 gives width 800, height 533.33 and left 100.
            val cropWidth = maxWidthInt * 0.8f
            val cropHeight = cropWidth / aspectRatio
            val left = ((maxWidthInt - cropWidth) / 2f).roundToInt()
            // This is the space below a bottom-aligned frame, floored at zero when the frame is
            // taller than the box.
            val topGap = (maxHeightInt - cropHeight).coerceAtLeast(0f)
            val shiftUp = maxHeightInt * 0.18f
            // The frame is raised by 18% of the height but clamped so it never goes above 0 or
            // below bottom alignment. In the example, 1466.67 minus 360 gives a top of 1107 and a
            // bottom of 1640.
            val top = (topGap - shiftUp).coerceIn(0f, topGap).roundToInt()
            FrameRect(
                left = left,
                top = top,
                right = left + cropWidth.roundToInt(),
                bottom = top + cropHeight.roundToInt(),
            )
        }
    // While the source is not live, keep the first available preview bitmap so the
    // backdrop has something to draw; clear it once the source is live again.
    val isPreviewActive = documentState.captureSource != CaptureSource.LIVE
    val cachedPreviewBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // The effect reruns only when isPreviewActive flips, so the bitmap is taken once per non-live
    // period.
    LaunchedEffect(isPreviewActive) {
        cachedPreviewBitmap.value =
            if (isPreviewActive) cachedPreviewBitmap.value ?: previewViewRef.value?.bitmap else null
    }

    // The preview is composed only while a camera controller exists.
    documentState.cameraController?.let { controller ->
        CameraPreview(
            cameraConfiguration = controller,
            onPreviewViewCreated = { previewViewRef.value = it },
            captureCallbacks = captureCallbacks,
            modifier =
                Modifier
                    .fillMaxSize()
                    .semantics {
                        contentDescription = viewfinderDescription
                    },
        )
    }

    // The guide is highlighted only in AUTO mode once isAutoReady is set.
    val isGuideActive = documentState.captureMode == CaptureMode.AUTO && documentState.isAutoReady
    Guide(
        aspectRatio,
        isGuideActive,
        modifier = Modifier.fillMaxSize(),
        visible = !documentState.isReviewing && !isPreviewActive,
    )

    // Only the frame's bottom edge is passed on, so the body can place itself relative to the
    // frame.
    DocumentCaptureBody(documentState, maxWidth, crop.bottom)

    val sdkColors = ThemeAccess.colors(MaterialTheme)

    // A captured bitmap takes priority over the cached one, and isFallback marks when the cached
    // bitmap or nothing is being shown.
    CaptureBackdrop(
        captureSource = documentState.captureSource,
        previewBitmap = documentState.capturedBitmap ?: cachedPreviewBitmap.value,
        backgroundTop = sdkColors.backgroundTop,
        backgroundBottom = sdkColors.backgroundBottom,
        modifier = Modifier.fillMaxSize(),
        isFallback = documentState.capturedBitmap == null,
    )

    if (documentState.showTurnAround) {
        val turnAroundText =
            stringResource(
                id =
                    when (documentState.documentType) {
                        DocumentType.DRIVERS_LICENSE -> R.string.cc_turn_license_around
                        DocumentType.PERMIT -> R.string.cc_turn_permit_around
                        else -> R.string.cc_turn_id_around
                    },
            )
        TurnAroundLabel(
            aspectRatio = aspectRatio,
            text = turnAroundText,
            modifier = null,
        )
    }

    CaptureModeIndicator(
        captureSource = documentState.captureSource,
        isManual = documentState.captureMode == CaptureMode.MANUAL,
    )

    // previewView can be null until CameraPreview has reported its view.
    FocusSamplingEffect(
        isActive = isDocumentContentReady,
        previewView = previewViewRef.value,
        onSample = viewModel::onFocusSample,
    )
}
