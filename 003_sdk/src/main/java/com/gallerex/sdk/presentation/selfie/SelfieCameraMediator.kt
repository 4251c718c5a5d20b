/*
 * Connects the selfie screen to the ScannerMediator camera flow in SELFIE_PHOTO mode and leaves
 * the executor, scanning availability and restarts to the view model. When asked for a use case,
 * it builds an ImageCaptureUseCase, stores it on the view model and starts collecting its results
 * under scopeContext.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.mediapipe.FrameAnalyzer
import com.gallerex.sdk.domain.usecase.common.CameraUseCase
import com.gallerex.sdk.domain.usecase.common.ImageCaptureUseCase
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.camera.ScannerMediator
import kotlinx.coroutines.launch
import java.util.concurrent.Executor

internal class SelfieCameraMediator(
    analyzer: FrameAnalyzer,
    private val viewModel: SelfieCaptureViewModel,
) : ScannerMediator(CameraViewMode.SELFIE_PHOTO, analyzer) {
    override fun getPreviewExecutor(previewView: PreviewView): Executor = viewModel.inferenceExecutor

    override fun isScanningEnabled(): Boolean = viewModel.mlAvailable

    override fun restartScanner() {
        viewModel.stopCapture()
    }

    override fun createUseCase(previewView: PreviewView): CameraUseCase {
        val created = ImageCaptureUseCase(previewView)
        viewModel.useCase = created
        // This coroutine stays active as the parent of the launchIn collector, so cancelling
        // scopeContext's children also stops that collection.
        viewModel.viewModelScope.launch(viewModel.scopeContext) {
            CaptureFlowObserver(this, created, viewModel).observe()
        }
        return created
    }
}
