/*
 * Two collectors, both launched in the given scope, watch the camera mediator's flows, and only
 * true emissions trigger any action. A camera failure cancels challenge jobs and stops capture
 * before any recording is stopped, then clears loading with an error state. An ML outage clears
 * the model and face-capture flags that the frame collector checks.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.domain.usecase.common.RecordingStopper
import com.gallerex.sdk.presentation.common.camera.ScannerMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// On camera failure, stop the capture and show the camera error state.
// When the ML model is unavailable, turn off face capture and report it.
internal fun collectCameraState(scope: CoroutineScope, camera: ScannerMediator, viewModel: SelfieVideoCaptureViewModel) {
    camera.cameraFailures.onEach { failed ->
        if (failed) {
            viewModel.challengeController.cancelJobs()
            viewModel.stopCapture()
            viewModel.recordingUseCase?.apply {
                stateTracker.cameraFailed = true
                val stopper = RecordingStopper(this)
                // A recording is stopped only if one exists; when the use case or its recording is
                // null, only the earlier steps apply.
                recording?.let { stopper(it) }
            }
            val errorMapper = ErrorStateMapper("CAMERA_NOT_WORKING_NO_FALLBACK")
            // A null current state falls back to a default VideoScreenState, so the error mapper
            // always has a state to transform.
            val state = (viewModel.currentState() as VideoScreenState?) ?: VideoScreenState()
            viewModel.setLoading(false, errorMapper(state))
        }
    }.launchIn(scope)
    camera.mlUnavailability.onEach { unavailable ->
        if (unavailable) {
            viewModel.mlModelAvailable = false
            viewModel.faceCaptureActive = false
            viewModel.challengeController.finish()
            viewModel.trackEvent(AnalyticsEvent2.CAPTURE_ML_MODEL_UNAVAILABLE)
        }
    }.launchIn(scope)
}
