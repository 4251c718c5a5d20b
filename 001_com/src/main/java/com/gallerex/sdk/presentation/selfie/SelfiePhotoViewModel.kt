/*
 * View model for the selfie camera screen. It holds the capture use cases and camera controllers,
 * assigned after construction, plus two coroutine contexts for analysis and capture work. Screen
 * state changes go through the companion's updateState, which rebuilds SelfiePhotoCameraViewData
 * from the current state.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.analyzer.ImageAnalyzingResult
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.CameraViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelfiePhotoViewModel(
    savedStateHandle: SavedStateHandle
) : CameraViewModel(savedStateHandle) {
    lateinit var useCase: PhotoCaptureUseCase
    lateinit var croppedImageCapture: PhotoCaptureUseCase
    lateinit var scannerMediator: SelfieCameraController

    @JvmSynthetic
    internal lateinit var contentState: SelfieCameraController

    /**
     * A child Job of viewModelScope: cancelling this context's Job stops only analysis work, while
     * clearing the view model still cancels it through the parent.
     */
    @JvmSynthetic
    internal val analysisContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])

    /**
     * Separate child Job so capture work can be cancelled without touching analysis, and the other
     * way round.
     */
    @JvmSynthetic
    internal val captureContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])

    @JvmSynthetic
    internal var isScanning = false

    /**
     * Runs CheckSelfieCameraPermission once, when the view model is created.
     */
    @JvmSynthetic
    internal val initJob = viewModelScope.launch {
        CheckSelfieCameraPermission()
    }

    /**
     * Forwards to updateState with isScanning left at its default of false, so every call through
     * here passes false.
     */
    fun updateScannerState(manualMode: Boolean? = null, analysisResult: ImageAnalyzingResult? = null, scannerMediator: CameraPreviewHandler? = null) =
        updateState(this, showManualCaptureButton = manualMode, imageAnalyzingResult = analysisResult, scannerMediator = scannerMediator)

    companion object {
        @JvmField
        var instanceCount = 0

        // Arguments left as null keep the value from the current state.
        fun updateState(
            viewModel: SelfiePhotoViewModel,
            isScanning: Boolean = false,
            showInstructions: Boolean? = null,
            showManualCaptureButton: Boolean? = null,
            imageAnalyzingResult: ImageAnalyzingResult? = null,
            scannerMediator: CameraPreviewHandler? = null
        ) {
            // Fails with IllegalStateException when there is no current state, and with
            // ClassCastException when the state is another type, so it must be called after camera
            // state is set.
            val state = checkNotNull(viewModel.currentState()) as SelfiePhotoCameraViewData
            // Example: updateState(vm, showManualCaptureButton = true) keeps the analysis result,
            // instructions flag and mediator, copies scannerMode unchanged, and sets the button
            // flag. A field cannot be cleared to null through this method.
            viewModel.updateState(
                isScanning,
                SelfiePhotoCameraViewData(
                    imageAnalyzingResult = imageAnalyzingResult ?: state.imageAnalyzingResult,
                    showInstructions = showInstructions ?: state.showInstructions,
                    showManualCaptureButton = showManualCaptureButton ?: state.showManualCaptureButton,
                    scannerMode = state.scannerMode,
                    scannerMediator = scannerMediator ?: state.scannerMediator
                )
            )
        }
    }
}

typealias SelfieCameraViewModel = SelfiePhotoViewModel
