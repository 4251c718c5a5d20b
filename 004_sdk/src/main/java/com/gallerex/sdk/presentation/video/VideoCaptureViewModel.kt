/*
 * Provides the view model for the video capture screen. It holds capture flags, challenge progress
 * and two child coroutine contexts, and it rebuilds its view state from partial updates. Capture
 * runs in workContext and navigation in navigationContext, so either group can be stopped with
 * cancelChildren without affecting the other or viewModelScope. Initialisation is launched in
 * viewModelScope during construction.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.domain.analyzer.ImageAnalyzingResult
import com.gallerex.sdk.domain.model.CaptureSession
import com.gallerex.sdk.domain.usecase.common.CaptureUseCaseResult
import com.gallerex.sdk.domain.usecase.common.CommonResultUseCase
import com.gallerex.sdk.presentation.common.camera.BaseCameraViewModel
import com.gallerex.sdk.presentation.common.camera.CameraCallbacks
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class VideoCaptureViewModel(savedStateHandle: SavedStateHandle) : BaseCameraViewModel(savedStateHandle) {
    /**
     * Job(parent) creates a child of viewModelScope's job. It is cancelled when the view model is
     * cleared, but cancelling its own children leaves viewModelScope running.
     */
    val workContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    val navigationContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    var captureUseCase: CommonResultUseCase? = null
    var challengeProgress: ChallengeProgress? = null
    var isStarted = false
    var isPaused = false
    var session: CaptureSession? = null
    var _captureController: CaptureController? = null

    /**
     * Launched from the initializer, so initViewModelCoroutine starts once per instance. The
     * properties declared above are already set, because Kotlin runs initializers in declaration
     * order.
     */
    val initJob =
        viewModelScope.launch { initViewModelCoroutine(viewModel = this@VideoCaptureViewModel) }

    // Null arguments keep the values of the current view state.
    fun updateCaptureState(
        isCapturing: Boolean? = null,
        isPaused: Boolean? = null,
        isManualMode: Boolean? = null,
        isTorchOn: Boolean? = null,
        imageAnalyzingResult: ImageAnalyzingResult? = null,
        captureUseCaseResult: CaptureUseCaseResult? = null,
        callbacks: CameraCallbacks? = null
    ) {
        // Only an explicit true logs the manual-mode event and screen; false or null skips both.
        if (isManualMode == true) {
            logEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAMERA_MANUAL_MODE)
            logScreen(
                type = AnalyticsEventType.VIDEO_FACE_CAPTURE_MANUAL,
                name = "VIDEO_FACE_CAPTURE_MANUAL"
            )
        }
        // Throws IllegalStateException if no view state exists yet, since every field falls back
        // to it.
        val viewState = checkNotNull(viewState)
        // For example, updateCaptureState(isPaused = true) copies every other field, so only
        // isPaused changes. No field can be set to null through this method, and scannerMode is
        // always copied unchanged.
        updateState(
            false,
            viewState = VideoCaptureState(
                imageAnalyzingResult ?: viewState.imageAnalyzingResult,
                captureUseCaseResult ?: viewState.captureUseCaseResult,
                isCapturing ?: viewState.isCapturing,
                isPaused ?: viewState.isPaused,
                isManualMode ?: viewState.isManualMode,
                isTorchOn ?: viewState.isTorchOn,
                viewState.scannerMode,
                callbacks ?: viewState.callbacks,
            )
        )
    }

    companion object {
        /**
         * Shared by all instances in the process rather than per view model; startVideoCapture
         * reads it.
         */
        var generation: Int = 0
    }
}
