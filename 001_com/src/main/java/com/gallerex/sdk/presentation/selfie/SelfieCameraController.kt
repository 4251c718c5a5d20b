/*
 * Camera preview handler for selfie photo mode. Building the preview creates a photo capture use
 * case, stores it on the view model and starts collecting its events together with the analyzer
 * holder. A trigger then takes a photo through that stored capture, and stopping analysis only
 * pauses it.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.domain.usecase.common.CaptureUseCase
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import kotlinx.coroutines.launch

class SelfieCameraController(
    private val viewModel: SelfiePhotoViewModel,
    private val analyzerHolder: ImageAnalyzerHolder,
    analyzer: ImageAnalysis.Analyzer,
) : CameraPreviewHandler(
    ScannerMode.SELFIE_PHOTO,
    analyzer
) {
    override fun createPreviewUseCase(previewView: PreviewView): CaptureUseCase {
        val _viewModel = viewModel
        val imageCapture =
            PhotoCaptureUseCase(
                previewView = previewView,
                cameraViewMode = cameraViewMode,
                zoomRatio = 0.0f
            )
        // onTriggered reads this field, so a photo can be taken only after createPreviewUseCase
        // has run.
        _viewModel.croppedImageCapture = imageCapture
        // The collector runs in the view model's scope under captureContext, so cancelling that
        // context's children stops it.
        _viewModel.viewModelScope.launch(_viewModel.captureContext) {
            SelfieEventCollector(imageCapture, analyzerHolder, _viewModel).collect(this)
        }
        return imageCapture
    }

    override fun onTriggered() {
        viewModel.croppedImageCapture.takePhoto()
    }

    // Selfie capture is taken separately (delayed or by the shutter), so stopping analysis takes no photo.
    override fun stopAnalysis() = pauseAnalysis()
}
