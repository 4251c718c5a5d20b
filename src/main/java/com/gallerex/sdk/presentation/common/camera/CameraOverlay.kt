package com.gallerex.sdk.presentation.common.camera

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

/**
 * Only forwards to ViewFinderHost.ViewFinder with the same arguments.
 */
@Composable
internal fun ScannerModeHolder(cameraViewMode: ScannerMode, recognizerState: ImageRecognizerState?, documentHolderCheck: Boolean) =
    ViewFinderHost.ViewFinder(cameraViewMode, recognizerState, documentHolderCheck)

/**
 * Instruction toasts over the preview. The caller (CameraPreviewOverlayComponents) hands the screen's showInstructions as
 * [cropLastPdf] and its video-too-long flag as [showMrzGuiOverlay].
 */
@Composable
internal fun BoxWithConstraintsScope.CameraOverlay(
    scannerMode: ScannerMode,
    captureState: ImageAnalyzingResult,
    recognizerState: ImageRecognizerState,
    cropLastPdf: Boolean,
    showMrzGuiOverlay: Boolean,
) {
    // The box size is in dp; times density gives pixels, e.g. 360 dp at density 3 is 1080 px.
    val density = LocalDensity.current.density
    ScannerInstructions(
        Modifier,
        scannerMode,
        recognizerState,
        cropLastPdf,
        showMrzGuiOverlay,
        captureState as? SelfieVideoAnalyzingResult,
        rememberPoaInstructionTopPadding((maxWidth.value * density).toInt(), (maxHeight.value * density).toInt()),
    )
}

/**
 * left and top are the shape's x and y under the names the overlay code reads.
 */
internal val PassportShapeCoordinates.left: Float get() = x
internal val PassportShapeCoordinates.top: Float get() = y
