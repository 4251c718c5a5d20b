/*
 * Returns document capture to its starting state and begins a new check. It waits for
 * initialization, stops running jobs and clears the session, timer, hold tracker, filters and
 * metrics. It then publishes a fresh live warm-up view state for the same document type, side and
 * country. Passports get an immediate pending-biometrics result, while other types collect a
 * document check flow into the view model.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.capture.AlignmentState
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.common.capture.CaptureReset
import com.gallerex.sdk.common.capture.HoldPhase
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.model.DocumentCaptureResult
import com.gallerex.sdk.domain.usecase.document.DocumentCheckFlow
import com.gallerex.sdk.presentation.common.updateViewState
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResetCaptureSuspend(
    private val viewModel: DocumentCaptureViewModel
) {
    suspend operator fun invoke() {
        // Joining first keeps the reset from running against state that initialization is still
        // filling in; a null initJob skips the wait.
        viewModel.initJob?.join()

        // Jobs are cancelled and nulled so no earlier capture or scan keeps running, and
        // captureRunning is cleared only after both.
        viewModel.captureJob?.cancel()
        viewModel.captureJob = null

        viewModel.scanJob?.cancel()
        viewModel.scanJob = null
        viewModel.captureRunning = false

        viewModel.captureSession.reset(CaptureReset)

        val timer = viewModel.captureTimer
        timer.paused = false
        timer.holdStartedAt = null
        timer.lastUpdateAt = 0L
        timer.motionFilter.reset()
        val holdTracker = timer.holdTracker
        holdTracker.phase = HoldPhase.IDLE
        holdTracker.phaseStartedAt = 0L
        holdTracker.lastTickAt = 0L
        // Clearing the previous frame and result means the next analysis starts with no stored
        // values from before the reset.
        timer.previousFrame.value = null
        timer.sharpnessFilter.reset()
        timer.previousResult.value = null

        viewModel.startTime = 0L
        viewModel.alignmentState = AlignmentState.NONE
        viewModel.captureMetrics.samples.clear()

        // Type and country are read once and reused for both the new view state and the check
        // flow, so both see the same values.
        val resetDocType = viewModel.documentType
        val resetCountry = viewModel.country
        viewModel.updateViewState(
            cameraActive = true,
            data = DocumentScannerViewData(
                documentType = resetDocType,
                documentSide = viewModel.documentSide,
                country = resetCountry,
                imageAnalyzingResult = DocumentImageAnalyzingResult(),
                autoCaptureMode = AutoCaptureMode.WARM_UP,
                analyzing = false,
                qrCodeData = null,
                captureMode = CaptureMode.LIVE,
                hasBiometrics = null,
                loaderVisible = false,
                isFrozen = false,
                scannerType = viewModel.scannerType,
                overlayHint = null
            )
        )

        // Passports skip the check flow: a result with success false and biometricsPending true
        // goes straight to handleEvent.
        if (viewModel.documentType == DocumentType2.PASSPORT) {
            viewModel.handleEvent(
                Success(
                    DocumentCaptureResult(
                        success = false,
                        biometricsPending = true
                    )
                )
            )
        } else {
            val checkUseCase = DependencyContainer.documentUseCases.value.documentCheckUseCase
            // The flow is launched in viewModelScope and not awaited, so this function returns
            // before any check result arrives; each emission reaches handleEvent through
            // CaptureResultCollector.
            flow {
                DocumentCheckFlow(
                    useCase = checkUseCase,
                    documentType = resetDocType,
                    country = resetCountry
                ).invoke(this)
            }
                .onEach { CaptureResultCollector(viewModel).invoke(it) }
                .launchIn(viewModel.viewModelScope)
        }
    }
}
