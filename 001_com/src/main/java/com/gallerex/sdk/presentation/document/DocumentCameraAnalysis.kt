/*
 * Adapts the shared camera preview handler to document capture: stopping analysis takes a cropped
 * photo, and building the preview use case also starts the document flow coroutine bound to that
 * use case.
 */
package com.gallerex.sdk.presentation.document

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.usecase.common.CaptureUseCase
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import kotlinx.coroutines.launch

internal class DocumentCameraAnalysis(
    private val viewModel: DocumentScannerViewModel,
    private val documentAnalyzer: ImageAnalyzerHolder,
    cameraViewMode: ScannerMode,
    analyzer: ImageAnalysis.Analyzer
) : CameraPreviewHandler(cameraViewMode, analyzer) {
    override fun stopAnalysis() {
        viewModel.croppedImageCapture.takePhoto()
    }

    override fun createPreviewUseCase(previewView: PreviewView): CaptureUseCase {
        val previewViewMode = cameraViewMode
        // The flow runs in viewModelScope, so it is cancelled when the view model is cleared, and
        // each call to this method launches a separate flow.
        return PhotoCaptureUseCase(previewView, previewViewMode, 0.08f).apply {
            viewModel.viewModelScope.launch {
                LaunchDocumentFlowCoroutine(viewModel, documentAnalyzer, this@apply).invoke()
            }
        }
    }
}
