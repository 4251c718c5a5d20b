package com.gallerex.sdk.presentation.common.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import androidx.compose.ui.platform.LocalDensity
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

@Composable
internal fun ScannerModeHolder(cameraViewMode: ScannerMode, recognizerState: ImageRecognizerState?, documentHolderCheck: Boolean) =
    ViewFinderHost.ViewFinder(cameraViewMode, recognizerState, documentHolderCheck)

/** Instruction toasts over the preview; [cropLastPdf] shows the video-too-long warning. */
@Composable
internal fun BoxWithConstraintsScope.CameraOverlay(
    scannerMode: ScannerMode,
    captureState: ImageAnalyzingResult,
    recognizerState: ImageRecognizerState,
    cropLastPdf: Boolean,
    showMrzGuiOverlay: Boolean,
) {
    val density = LocalDensity.current.density
    ScannerInstructions(
        Modifier,
        scannerMode,
        recognizerState,
        showMrzGuiOverlay,
        cropLastPdf,
        captureState as? SelfieVideoAnalyzingResult,
        rememberPoaInstructionTopPadding((maxWidth.value * density).toInt(), (maxHeight.value * density).toInt()),
    )
}

internal val PassportShapeCoordinates.left: Float get() = x
internal val PassportShapeCoordinates.top: Float get() = y

/** Check mark shown when a scan is done. */
@Composable
internal fun ScanCompleteMarker(background: Color, tint: Color) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(
            painterResource(R.drawable.ic_video_record_check),
            contentDescription = null,
            modifier = Modifier.size(48.dp).background(background, CircleShape),
            tint = tint,
        )
    }
}

@Composable
internal fun ScanCompleteMarkerWithHaptics(background: Color, tint: Color, haptics: HapticFeedback) {
    LaunchedEffect(Unit) { haptics.performHapticFeedback(HapticFeedbackType.LongPress) }
    ScanCompleteMarker(background, tint)
}
