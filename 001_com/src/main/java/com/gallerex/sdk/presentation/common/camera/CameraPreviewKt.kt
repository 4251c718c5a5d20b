/*
 * Renders a CameraX preview with scanner overlays and capture controls for photo ID, selfie photo
 * and selfie video analysis. CameraPreview hosts a PreviewView, waits for its first layout, and
 * then asks the CameraPreviewHandler to start the camera a single time. On top of the preview it
 * layers ScannerModeHolder, an optional overlay and optional capture buttons, all driven by the
 * current ImageAnalyzingResult. The overlay path turns the result into a recognizer state, using
 * challenge-based states for selfie video without the ML assistant. The button path picks a photo
 * shutter, a video record button or a retake button from the result type and recording status.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.camera.view.PreviewView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.PhotoIdAnalyzingResult
import com.gallerex.sdk.domain.analyzer.SelfiePhotoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.FrontNotShownResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.SimpleChallengeState
import com.gallerex.sdk.domain.analyzer.recognizer.TurnHeadLeftState
import com.gallerex.sdk.domain.analyzer.recognizer.TurnHeadRightState
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.ChallengeAction
import com.gallerex.sdk.domain.model.SimpleChallenge
import com.gallerex.sdk.domain.usecase.common.RecordedFileState
import com.gallerex.sdk.domain.usecase.common.RecordingFileState
import com.gallerex.sdk.domain.usecase.common.RecordingStatus
import com.gallerex.sdk.presentation.common.composable.ActionButtons
import com.gallerex.sdk.presentation.common.composable.CTAButton
import com.gallerex.sdk.presentation.common.composable.CircularProgressBar
import com.gallerex.sdk.presentation.common.composable.Paragraph
import com.gallerex.sdk.presentation.common.composable.ParagraphSize
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.ThemeColors
import com.gallerex.sdk.presentation.video.components.CircularVideoRecordButton
import com.gallerex.sdk.presentation.video.components.HiddenState
import com.gallerex.sdk.presentation.video.components.Overlay
import com.gallerex.sdk.presentation.video.components.OverlayTone
import com.gallerex.sdk.presentation.video.components.RecordingFinalState
import com.gallerex.sdk.presentation.video.components.RecordingMoreChallengesState
import com.gallerex.sdk.presentation.video.components.RecordingRecordButtonState
import kotlinx.coroutines.launch

@Composable
fun CameraPreview(
    modifier: Modifier,
    scannerMediator: CameraPreviewHandler,
    imageAnalyzingResult: ImageAnalyzingResult,
    captureResult: RecordedFileState?,
    defaultCameraIsUsed: Boolean,
    showCaptureButtonForSingleImageUseCase: Boolean,
    showCaptureButtonForVideoUseCase: Boolean,
    showMrzGuiOverlay: Boolean
) {
    // Read from the handler on each composition, so the overlay and mode holder follow whatever
    // mode the handler reports.
    val cameraViewMode = scannerMediator.cameraViewMode

    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Stays null until the preview has been measured and placed, which is what gates the camera
    // start below.
    var previewSize: IntSize? by remember { mutableStateOf(null) }

    // Kept in remember, so it survives recomposition but resets if CameraPreview leaves
    // composition and comes back, which would start the camera again.
    var isCameraStarted by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The factory builds the PreviewView once. The update block runs after it and again
        // whenever previewSize or isCameraStarted changes, because it reads both.
        AndroidView(
            factory = { PreviewView(it) },
            modifier = modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates: LayoutCoordinates ->
                    previewSize = coordinates.size
                },
            update = { previewView: PreviewView ->
                // Starts the camera once, after the preview has been laid out
                if (previewSize != null && !isCameraStarted) {
                    // The flag is set before launching, so update passes triggered by this very
                    // state change, or by later size changes, do not launch a second start.
                    isCameraStarted = true
                    // The coroutine belongs to this composable's scope, which is cancelled when
                    // CameraPreview leaves composition.
                    coroutineScope.launch {
                        scannerMediator.startCamera(
                            previewView,
                            lifecycleOwner
                        )
                    }
                }
            })

        ScannerModeHolder(
            cameraViewMode = cameraViewMode,
            recognizerState = imageAnalyzingResult.recognizerState,
            showCaptureButtonForSingleImageUseCase
        )

        // The overlay is drawn in SELFIE_VIDEO mode in every case; in other modes it is drawn only
        // when the single-image capture button is off. For example, a non-video mode with that
        // button on shows no overlay.
        if (cameraViewMode == ScannerMode.SELFIE_VIDEO || !showCaptureButtonForSingleImageUseCase) {
            CameraPreviewOverlayComponents(
                cameraViewMode = cameraViewMode,
                scannerState = imageAnalyzingResult,
                defaultCameraIsUsed = defaultCameraIsUsed,
                showMrzGuiOverlay = showCaptureButtonForVideoUseCase
            )
        }
    }

    // Emitted after the Box, outside it, so how it stacks against the preview depends on the
    // caller's layout.
    if (showCaptureButtonForSingleImageUseCase || showCaptureButtonForVideoUseCase) {
        ManualImageCaptureButton(
            scannerMediator = scannerMediator,
            scannerState = imageAnalyzingResult,
            recordedFileState = captureResult,
            defaultCameraIsUsed = showCaptureButtonForVideoUseCase,
            showCaptureButtonForVideoUseCase = showMrzGuiOverlay
        )
    }
}

@Composable
private fun CameraPreviewOverlayComponents(
    cameraViewMode: ScannerMode,
    scannerState: ImageAnalyzingResult,
    defaultCameraIsUsed: Boolean,
    showMrzGuiOverlay: Boolean
) {
    // If the result is selfie video without the ML assistant, the challenge picks the state. An
    // ActionChallenge with TURN_HEAD_LEFT gives TurnHeadLeftState, and any other action gives
    // TurnHeadRightState. A SimpleChallenge gives SimpleChallengeState, and a null challenge falls
    // back to the result's own recognizerState.
    val recognizerState = when {
        // Without the ML assistant, the selfie video state follows the current challenge
        scannerState is SelfieVideoAnalyzingResult &&
                !(scannerState as SelfieVideoAnalyzingResult).isMlAssistantAvailable -> {
            val videoState = scannerState as SelfieVideoAnalyzingResult
            when (videoState.currentChallenge) {
                is ActionChallenge -> {
                    val action = (videoState.currentChallenge as ActionChallenge).action
                    if (action == ChallengeAction.TURN_HEAD_LEFT) {
                        TurnHeadLeftState
                    } else {
                        TurnHeadRightState
                    }
                }
                is SimpleChallenge -> {
                    SimpleChallengeState
                }
                null -> {
                    (scannerState as SelfieVideoAnalyzingResult).recognizerState
                }
            }
        }
        // Otherwise the analyzing result's own recognizer state is used
        else -> scannerState.recognizerState
    }

    // Fills the available space so that CameraOverlay and the toast share the same bounds.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
    ) {
        CameraOverlay(
            scannerMode = cameraViewMode,
            captureState = scannerState,
            recognizerState = recognizerState,
            cropLastPdf = defaultCameraIsUsed,
            showMrzGuiOverlay = showMrzGuiOverlay
        )

        // This is drawn after CameraOverlay, so it sits on top of it, while the document's front
        // is not shown.
        if (recognizerState == FrontNotShownResult) WrongWayToast()
    }
}

@Composable
private fun ManualImageCaptureButton(
    scannerMediator: CameraPreviewHandler,
    scannerState: ImageAnalyzingResult,
    recordedFileState: RecordedFileState?,
    defaultCameraIsUsed: Boolean,
    showCaptureButtonForVideoUseCase: Boolean
) {
    // Bottom-centre alignment places each variant of the button at the bottom edge of the full
    // area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Result types other than the three handled here draw no button.
        when (scannerState) {
            is PhotoIdAnalyzingResult, is SelfiePhotoAnalyzingResult -> {
                TakePictureButton(
                    shouldHideCaptureButton = showCaptureButtonForVideoUseCase,
                    onClick = CameraRetryAction(scannerMediator)
                )
            }
            is SelfieVideoAnalyzingResult -> {
                // Checks run in order, and the first match wins. A null or non-recording file
                // state gives HiddenState. IDLE gives the record state. IN_PROGRESS with another
                // challenge pending gives RecordingMoreChallengesState, and IN_PROGRESS on the
                // last challenge gives RecordingFinalState. Any other status is hidden. After the
                // second check, recordedFileState is smart-cast to RecordingFileState.
                val captureState = when {
                    defaultCameraIsUsed -> HiddenState.INSTANCE
                    recordedFileState !is RecordingFileState -> HiddenState.INSTANCE
                    recordedFileState.status == RecordingStatus.IDLE -> RecordingRecordButtonState
                    recordedFileState.status == RecordingStatus.IN_PROGRESS && scannerState.hasNextChallenge -> RecordingMoreChallengesState.INSTANCE
                    recordedFileState.status == RecordingStatus.IN_PROGRESS && !scannerState.hasNextChallenge -> RecordingFinalState.INSTANCE
                    else -> HiddenState.INSTANCE
                }


                // In this branch, captureState is always HiddenState and is not used. Only a
                // retake action is offered, and it resets through the handler.
                if (defaultCameraIsUsed) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = SpacingSize.Large.size.dp,
                                end = SpacingSize.Large.size.dp,
                                bottom = SpacingSize.ExtraLarge.size.dp
                            ),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        ActionButtons(
                            modifier = Modifier.fillMaxWidth(),
                            primaryText = stringResource(R.string.cc_selfie_video_main_button_retake_video_recording_text),
                            onPrimaryClick = CameraResetAction(scannerMediator),
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = SpacingSize.Medium.size.dp),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Every visible record-button state uses the same stop action. The state
                        // decides only how the button looks.
                        CircularVideoRecordButton(
                            state = captureState,
                            onClick = CameraStopAction(scannerMediator),
                            Modifier
                        )
                    }
                }
            }
            else -> {}
        }
    }
}

@Composable
fun TakePictureButton(
    shouldHideCaptureButton: Boolean,
    onClick: CameraRetryAction
) {
    // Starts in the incoming flag's value, so a button first composed as hidden shows the progress
    // ring at once.
    var isCircularProgressShown by remember { mutableStateOf(shouldHideCaptureButton) }

    // Keeps the progress state in line with the latest flag value
    LaunchedEffect(shouldHideCaptureButton) {
        isCircularProgressShown = shouldHideCaptureButton
    }

    Box(
        modifier = Modifier.padding(bottom = 30.dp).clip(RoundedCornerShape(52)),
        contentAlignment = Alignment.Center
    ) {
        // Clickable is disabled while progress shows, and the inner check guards again. Progress
        // is set before onClick runs, so a quick double tap triggers only one capture.
        CTAButton(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    enabled = !isCircularProgressShown,
                    onClick = {
                        if (!isCircularProgressShown) {
                            isCircularProgressShown = true
                            onClick()
                        }
                    }
                ),
            icon = R.drawable.scanner_button,
            iconTint = ThemeColors.white,
            iconContentDescription = R.string.cc_camera_view_shot_image_button_content_description
        )
        // The 56 dp ring is drawn after the button in the same centred Box, so it sits on top of
        // the shutter icon.
        if (isCircularProgressShown) {
            CircularProgressBar(
                size = 56.dp,
                strokeWidth = 6.dp
            )
        }
    }
}

@Composable
private fun WrongWayToast() {
    // A vertical bias of -0.2 places the toast slightly above centre, 40% of the free height from
    // the top. A horizontal bias of 0 centres it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = BiasAlignment(verticalBias = -0.2f, horizontalBias = 0f)
    ) {
        Overlay(type = OverlayTone.Warning) {
            val wrongWayToastIntelligentText = stringResource(R.string.cc_photo_id_capture_drivers_license_overlay_wrong_way_intelligent_text)
            Paragraph(text = wrongWayToastIntelligentText, size = ParagraphSize.Large)
        }
    }
}
