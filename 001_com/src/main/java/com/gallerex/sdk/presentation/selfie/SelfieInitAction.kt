/*
 * Sets up the selfie camera screen. Once any earlier init job has finished, it resets the view
 * state and picks a face analyzer or an empty one, depending on isScanning. It then wires a
 * SelfieCameraController to the view model and starts either automatic scanning or manual mode,
 * and finally publishes the controller to the scanner state.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.analyzer.FrameAnalysisResult
import com.gallerex.sdk.domain.analyzer.EmptyImageAnalyzer
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.analyzer.ImageGeometry
import com.gallerex.sdk.domain.analyzer.SimpleFaceAnalyzer
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.gallerex.sdk.di.UseCaseProvider
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class SelfieInitAction(private val viewModel: SelfiePhotoViewModel) {
    suspend fun run() {
        val coroutineJob = viewModel.initJob
        // Waiting here keeps a still-running init job from overlapping this reset.
        coroutineJob?.join()
        // Starts from an empty analysis result with instructions shown, the manual button hidden
        // and no mediator yet.
        viewModel.updateState(true,
            SelfiePhotoCameraViewData(
                imageAnalyzingResult = FrameAnalysisResult(),
                showInstructions = true,
                showManualCaptureButton = false,
                scannerMode = ScannerMode.SELFIE_PHOTO,
                scannerMediator = null
            )
        )
        val screenSize = ImageGeometry.screenSize
        // Only a scanning session gets the face analyzer (enabled, threshold 2); otherwise an
        // EmptyImageAnalyzer wrapping an empty FrameAnalysisResult is used.
        val simpleFaceAnalyzer: FrameRecognizer = if (viewModel.isScanning) {
            SimpleFaceAnalyzer(
                isEnabled = true, threshold = 2
            )
        } else {
            EmptyImageAnalyzer(
                FrameAnalysisResult()
            )
        }
        val _viewModel = viewModel
        val analyzerHolder = ImageAnalyzerHolder(
            previewViewSize = screenSize,
            cameraController = ScannerMode.SELFIE_PHOTO,
            asyncImageAnalyzer = simpleFaceAnalyzer,
            coroutineScope = _viewModel.viewModelScope
        )
        _viewModel.scannerMediator = SelfieCameraController(
            _viewModel,
            analyzerHolder,
            analyzerHolder.analyzerLazy.value
        )
        // Cancelling the earlier children of analysisContext first keeps jobs from a previous init
        // from running beside the ones launched below.
        _viewModel.analysisContext.cancelChildren()
        _viewModel.viewModelScope.launch(_viewModel.analysisContext) {
            ShowThenLaunchAction(_viewModel).invoke()
        }
        if (_viewModel.isScanning) {
            _viewModel.viewModelScope.launch(_viewModel.analysisContext) { _viewModel.StartScannerCoroutine() }
        } else {
            // Manual mode is set in scanner state and recorded both as an analytics event and as a
            // tracked stage.
            _viewModel.updateScannerState(manualMode = true)
            BaseViewModel.logEvent(
                event = AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CAMERA_MANUAL_MODE
            )
            _viewModel.trackStage(stage = AnalyticsStage.FACE_CAPTURE_MANUAL)
        }
        // Runs last, after scannerMediator was assigned above, so the published mediator is the
        // new controller.
        _viewModel.updateScannerState(scannerMediator = _viewModel.scannerMediator)
    }
}
