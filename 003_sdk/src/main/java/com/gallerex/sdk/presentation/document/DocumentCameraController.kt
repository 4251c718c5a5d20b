/*
 * Connects the camera scanner to the document capture view model. Starting the preview builds a
 * crop capture use case and returns it to the caller at once. It also launches a coroutine that
 * installs that use case in the view model and starts observing events on it. Releasing capture
 * takes a picture through whichever capture the view model currently holds.
 */
package com.gallerex.sdk.presentation.document

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.analyzer.AnalysisSession
import com.gallerex.sdk.domain.usecase.common.CameraCaptureUseCase
import com.gallerex.sdk.domain.usecase.common.CameraUseCase
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.camera.ScannerMediator
import kotlinx.coroutines.launch

class DocumentCameraController(
    private val viewModel: DocumentCaptureViewModel,
    private val analyzer: AnalysisSession,
    private val cameraViewMode: CameraViewMode,
    imageAnalyzer: ImageAnalysis.Analyzer
) : ScannerMediator(
    viewMode = cameraViewMode,
    imageAnalyzer = imageAnalyzer
) {
    override fun releaseCapture() {
        viewModel.croppedImageCapture.takePicture()
    }

    override fun startPreview(previewView: PreviewView): CameraUseCase {
        val cropCapture = CameraCaptureUseCase(
            previewView,
            cameraViewMode,
            0.08f,
            true,
            1280
        )

        // croppedImageCapture is assigned only inside this coroutine, after an extra 500 ms for
        // the back side, so releaseCapture depends on it having run.
        viewModel.viewModelScope.launch {
            StartCaptureSuspend(viewModel, analyzer, cropCapture).invoke()
        }

        return cropCapture
    }
}
