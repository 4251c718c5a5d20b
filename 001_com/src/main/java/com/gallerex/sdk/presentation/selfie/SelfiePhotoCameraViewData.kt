package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.presentation.common.camera.CameraEvent
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.ScannerMode

/**
 * A data class representing the state of the selfie photo capture process.
 *
 * This class holds information about the image analysis result, UI configuration, and the camera preview handler.
 *
 * @property imageAnalyzingResult The result of the image analysis from the camera.
 * @property showInstructions A flag indicating whether the instructions for capturing a selfie should be shown on the UI.
 * @property showManualCaptureButton A flag indicating whether the manual capture button should be displayed.
 * @property scannerMode The current mode of the scanner.
 * @property scannerMediator A reference to the camera preview handler, if any.
 */
data class SelfiePhotoCameraViewData(
    val imageAnalyzingResult: ImageAnalyzingResult,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val scannerMode: ScannerMode,
    val scannerMediator: CameraPreviewHandler?
) : CameraEvent()
