/*
 * Renders the live camera screen inside a permission gate: once the gate shows its content, the
 * scanner mediator's camera-failure state decides between a terminal error screen and the camera
 * preview with optional overlay text. Closing the error screen finishes the resolved activity with
 * an unknown error code.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.capture.ErrorMessageMapper
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.domain.analyzer.recognizer.StateProvider
import com.gallerex.sdk.domain.usecase.common.PermissionStatus
import com.gallerex.sdk.presentation.PresentationUtils
import com.gallerex.sdk.presentation.common.capture.TerminalErrorScreen
import com.gallerex.sdk.presentation.common.composable.TextComposables
import com.gallerex.sdk.presentation.common.utils.CaptureUtils
import com.gallerex.sdk.presentation.common.utils.KeepAwake
import com.gallerex.sdk.presentation.permission.PermissionGateHost
import com.gallerex.sdk.presentation.proofofaddress.PermissionDismissCallback
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.utils.resolveActivity

/**
 * Wires the scanner mediator, analyzer state and capture flags into the preview; the modifier
 * applies only to the preview, not to the error screen or the overlay text.
 */
@Composable
internal fun renderLiveCameraView(
    modifier: Modifier,
    overlayText: String?,
    scannerMediator: ScannerMediator,
    imageAnalyzingResult: StateProvider,
    useCase: PermissionStatus?,
    isFrontCamera: Boolean,
    isRecording: Boolean,
    isCaptureEnabled: Boolean,
    showOverlay: Boolean,
    onPermissionDismissed: PermissionDismissCallback,
) {
    // Called before and outside the permission gate, so it is composed whatever the gate shows.
    KeepAwake()
    // The permissions to request come from the mediator, and dismissing the request is reported
    // through onPermissionDismissed.
    PermissionGateHost(
        request = CaptureUtils.permissionRequest(scannerMediator.permissions),
        onDismissed = onPermissionDismissed,
    ) {
        // When the camera stops working, show a terminal error screen instead of the live preview.
        if (scannerMediator.cameraNotWorking.collectAsState().value) {
            // If no activity can be resolved from the context, closing the error screen does
            // nothing.
            val activity = resolveActivity(LocalContext.current)
            TerminalErrorScreen(
                errorMessage = ErrorMessageMapper.toErrorMessage("CAMERA_NOT_WORKING_NO_FALLBACK"),
                onClose = {
                    activity?.let {
                        PresentationUtils.finishWithError(
                            it,
                            GalleRexErrorCode.Unknown,
                            "Camera not working",
                        )
                    }
                },
            )
            // Leaving the lambda here keeps the preview and overlay text out of composition while
            // the camera is failing.
            return@PermissionGateHost
        }

        CameraPreview(
            modifier = modifier,
            scannerMediator = scannerMediator,
            imageAnalyzer = imageAnalyzingResult,
            useCase = useCase,
            isFrontCamera = isFrontCamera,
            isRecording = isRecording,
            isCaptureEnabled = isCaptureEnabled,
            showOverlay = showOverlay,
        )

        // Emitted after the preview; a null text adds nothing.
        renderOverlayText(overlayText)
    }
}

/**
 * A null text renders nothing; otherwise a full-width box, 80 dp from the top, centers the white
 * text with 16 dp side padding.
 */
@Composable
internal fun renderOverlayText(text: String?) {
    if (text != null) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 80.dp)
                    .background(ColorPalette.transparentColor),
            contentAlignment = Alignment.TopCenter,
        ) {
            TextComposables.styledText(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = text,
                textAlign = TextAlign.Center,
                color = ColorPalette.whiteColor,
            )
        }
    }
}
