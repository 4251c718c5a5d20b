/*
 * Holds the state and collaborators of the selfie-video camera screen on top of CameraViewModel.
 * The companion updateState merges partial changes into the current SelfieVideoCameraViewData and
 * logs manual-mode analytics. The lateinit collaborators (scanner mediator, recorder, challenge
 * sequencer, instructions) must be assigned before the screen logic reads them. At construction a
 * coroutine resolves the selfie and recording mode flags, and several child Jobs of viewModelScope
 * let groups of work be cancelled apart from the scope.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.model.SelfieVideoInstructions
import com.gallerex.sdk.domain.usecase.common.CaptureUseCaseResult
import com.gallerex.sdk.domain.usecase.common.VideoRecordingUseCase
import com.gallerex.sdk.presentation.common.camera.CameraViewModel
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler as ScannerMediator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelfieVideoViewModel(
    savedStateHandle: SavedStateHandle
) : CameraViewModel(savedStateHandle) {

    companion object {

        /**
         * Lives in the companion, so one counter is shared by every instance in the process.
         */
        var sessionCounter = 0

        /**
         * Merges a partial update into the current state: each null argument keeps the existing
         * value, so updateState(showInstructions = false) leaves an existing
         * showManualCaptureButton = true as true. scannerMode is always carried over.
         * shouldShowLoader is not nullable and defaults to false, so any call that omits it hides
         * the loader.
         */
        fun SelfieVideoViewModel.updateState(
            shouldShowLoader: Boolean = false,
            showRecordingInProgressIcon: Boolean? = null,
            showInstructions: Boolean? = null,
            showManualCaptureButton: Boolean? = null,
            isVideoTooLongError: Boolean? = null,
            imageAnalyzingResult: SelfieVideoAnalyzingResult? = null,
            captureUseCaseResult: CaptureUseCaseResult? = null,
            scannerMediator: ScannerMediator? = null
        ) {

            // Only an explicit true logs manual mode; false or null leave analytics untouched, and
            // repeated true calls log again each time.
            if (showManualCaptureButton == true) {

                trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAMERA_MANUAL_MODE)

                trackStage(AnalyticsStage.VIDEO_FACE_CAPTURE_MANUAL)
            }

            // Requires a current state of this exact type: checkNotNull throws when there is none,
            // and the cast throws for any other state class.
            val existingState = checkNotNull(currentState()) as SelfieVideoCameraViewData
            updateState(
                shouldShowLoader,
                SelfieVideoCameraViewData(
                    imageAnalyzingResult = imageAnalyzingResult ?: existingState.imageAnalyzingResult,
                    captureUseCaseResult = captureUseCaseResult ?: existingState.captureUseCaseResult,
                    showRecordingInProgressIcon = showRecordingInProgressIcon ?: existingState.showRecordingInProgressIcon,
                    showInstructions = showInstructions ?: existingState.showInstructions,
                    showManualCaptureButton = showManualCaptureButton ?: existingState.showManualCaptureButton,
                    isVideoTooLongError = isVideoTooLongError ?: existingState.isVideoTooLongError,
                    scannerMode = existingState.scannerMode,
                    scannerMediator = scannerMediator ?: existingState.scannerMediator
                )
            )
        }
    }

    /**
     * Each context adds a child Job of the scope's Job, so work launched in it can be cancelled as
     * a group without cancelling viewModelScope, yet is still cancelled when the scope is.
     */
    val viewModelContext: CoroutineContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    val backgroundContext: CoroutineContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])

    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException; VideoStateLauncher reads them while handling each
     * state pair.
     */
    internal lateinit var scannerMediator: SelfieVideoScannerMediator

    lateinit var videoCapture: VideoRecordingUseCase

    lateinit var selfieVideoResultProcessor: ChallengeSequencer

    lateinit var selfieVideoInstructions: SelfieVideoInstructions

    /**
     * Declared before launchedJob; the launched block writes here, so this initializer must run
     * before it or the value it set would be reset.
     */
    var isSelfieMode = false

    var isRecordingMode = false

    /**
     * Property initializers run in declaration order, so the flags this block writes must already
     * be initialized before it starts.
     */
    val launchedJob = viewModelScope.launch {

        val selfieVideoUseCaseExtension = object : SelfieVideoUseCaseExtension {}

        isSelfieMode = selfieVideoUseCaseExtension.run {

            // The destructured local shadows the property, so the this@ qualified assignments are
            // needed to write the fields; the block's final value is then written to isSelfieMode
            // again, with the same result.
            val (isSelfieMode, isRecordingMode) = isSelfieMode()

            this@SelfieVideoViewModel.isSelfieMode = isSelfieMode
            this@SelfieVideoViewModel.isRecordingMode = isRecordingMode

            isSelfieMode
        }
    }

    var mlAssistantEnabled = false
    /**
     * Not stored separately: it reads mlAssistantEnabled on every access.
     */
    val isFullFaceMode: Boolean get() = mlAssistantEnabled
    var captureEnabled = true
    var isStarting = false
    var pendingJob: Job? = null
    /**
     * Separate child Jobs of the scope's Job; cancelling one leaves the others and the scope
     * running.
     */
    val analysisJob = Job(viewModelScope.coroutineContext[Job])
    val navigationJob = Job(viewModelScope.coroutineContext[Job])
    val job = Job(viewModelScope.coroutineContext[Job])

    /**
     * Only stores the flag; no view state is emitted.
     */
    fun updateViewState(isStarting: Boolean) { this.isStarting = isStarting }
    fun onBackButtonClicked() = onBackButtonClick()
    fun logStage(stage: Enum<*>) = trackStage(stage)
    /**
     * Delegates to launchNavigationJob on viewModelScope with this view model as its argument.
     */
    fun navigateToNextStage() { viewModelScope.launchNavigationJob(this) }
}
