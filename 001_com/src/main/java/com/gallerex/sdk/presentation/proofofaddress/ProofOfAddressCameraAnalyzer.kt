/*
 * Camera preview handler for the proof-of-address scanner. Creating the preview use case builds a
 * PhotoCaptureUseCase, stores it on the controller and starts an AnalyzerFlowObserver on the
 * background context; a trigger later takes a photo through that stored capture.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.usecase.common.CaptureUseCase
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import kotlinx.coroutines.launch

internal class ProofOfAddressCameraAnalyzer(
    private val controller: ProofOfAddressViewModel4,
    private val analyzerHolder: ImageAnalyzerHolder,
    cameraViewMode: ScannerMode,
    analyzer: ImageAnalysis.Analyzer
) : CameraPreviewHandler(cameraViewMode, analyzer) {
    override fun onTriggered() {
        // Relies on createPreviewUseCase having assigned croppedImageCapture first.
        controller.croppedImageCapture.takePhoto()
    }

    override fun createPreviewUseCase(previewView: PreviewView): CaptureUseCase {
        val photoCapture =
            PhotoCaptureUseCase(previewView, cameraViewMode, 0.0f)
        controller.croppedImageCapture = photoCapture;
        // The observer runs in viewModelScope, so it stops when the view model is cleared.
        controller.viewModelScope.launch(controller.backgroundContext) {
            with(AnalyzerFlowObserver(photoCapture, analyzerHolder, controller)) { observe() }
        }
        return photoCapture
    }
}
