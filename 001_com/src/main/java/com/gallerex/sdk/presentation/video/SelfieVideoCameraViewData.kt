package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.usecase.common.CaptureResult
import com.gallerex.sdk.presentation.common.camera.CameraEvent
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.ScannerMode

/** Camera state of the selfie video screen. */
data class SelfieVideoCameraViewData(
    val imageAnalyzingResult: SelfieVideoAnalyzingResult,
    val captureUseCaseResult: CaptureResult,
    val showRecordingInProgressIcon: Boolean,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val isVideoTooLongError: Boolean,
    val scannerMode: ScannerMode,
    val scannerMediator: CameraPreviewHandler?,
) : CameraEvent()
