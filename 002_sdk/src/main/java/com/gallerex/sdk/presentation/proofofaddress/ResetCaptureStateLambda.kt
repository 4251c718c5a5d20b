/*
 * Returns the capture flow to its warm-up starting point and requests the document configuration
 * again. It first waits for the pending job, then cancels the frame and timer jobs. It clears the
 * analysis flags, alignment tracking, stillness and readiness, and empties the event log before
 * publishing a fresh loading screen state. HandleCaptureResultLambda handles the new configuration
 * result and rebuilds the camera binder.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.capture.CaptureReadiness
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.common.capture.ResetCaptureSource
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ResetCaptureStateLambda(private val viewModel: ProofOfAddressViewModel) {
    suspend operator fun invoke() {
        // Wait for the in-flight job before tearing down the capture state
        viewModel.pendingJob?.join()
        // Jobs are set to null after cancelling, so later checks see no running frame or timer
        // work.
        viewModel.frameJob?.cancel()
        viewModel.frameJob = null
        viewModel.timerJob?.cancel()
        viewModel.timerJob = null
        viewModel.analyzing = false
        viewModel.captureSourceState.update(ResetCaptureSource)
        viewModel.alignmentTracker.reset()
        viewModel.stillSince = 0L
        viewModel.captureReadiness = CaptureReadiness.NONE
        viewModel.eventLog.events.clear()
        viewModel.setState(
            loading = true,
            state = ProofOfAddressScreenState(
                viewModel.documentType,
                viewModel.documentSide,
                viewModel.country,
                DocumentImageAnalyzingResult(),
                DocumentCaptureMode.WARM_UP,
                false,
                null,
                CaptureSource.LIVE,
                null,
                viewModel.cameraViewMode,
                null,
            ),
        )
        // Collection runs in the view model scope and continues after this suspend call returns.
        AppDependencies.documentCaptureUseCases.documentConfigUseCase(viewModel.documentType, viewModel.country)
            .onEach(HandleCaptureResultLambda(viewModel)::invoke)
            .launchIn(viewModel.viewModelScope)
    }
}
