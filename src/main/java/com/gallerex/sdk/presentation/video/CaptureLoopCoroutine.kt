package com.gallerex.sdk.presentation.video

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.EmptyImageAnalyzer
import com.gallerex.sdk.domain.analyzer.FullFaceAnalyzer
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.analyzer.ImageGeometry
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.model.SelfieVideoInstructions
import com.gallerex.sdk.domain.usecase.common.CaptureResult
import com.gallerex.sdk.domain.usecase.common.RecordingStatus
import com.gallerex.sdk.presentation.common.NetworkError
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.gallerex.sdk.presentation.video.SelfieVideoViewModel.Companion.updateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** First load of the video scanner: fetches the challenges, then installs the scanner mediator and the sequencer. */
internal class CaptureLoopCoroutine(private val viewModel: SelfieVideoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits for launchedJob to finish first, so the full-face flag below and the state reset
        // are only read and written after that job is done.
        viewModel.launchedJob.join()
        val fullFace = viewModel.isFullFaceMode
        // Shows a loading screen with an idle capture (0 ms, IDLE) until the challenges arrive.
        // The ML-assistant flag follows full-face mode.
        viewModel.setState(
            isLoading = true,
            viewData = SelfieVideoCameraViewData(
                SelfieVideoAnalyzingResult(isMlAssistantAvailable = fullFace), CaptureResult(0L, RecordingStatus.IDLE, null),
                false, false, false, false, ScannerMode.SELFIE_VIDEO, null
            )
        )
        // Resolving the lazy value here creates the global use cases on first load if nothing has
        // created them yet.
        val global = UseCaseProvider.lazyGlobalUseCases.value
        val request = ScanRequest(
            "mobile", global.getIpAddress(), "cc_android_sdk", "1.5.7.328", "live", "Front Camera",
            deviceInfo = global.getDeviceIntelligenceData.getRequest()
        )
        // Every emission is handled. An error shows a connectivity error, success installs the
        // scanner, and anything else keeps the loading flag on.
        UseCaseProvider.selfieVideoStageUseCases.value.getSelfieVideoInstructions(request).collect { response ->
            when (response) {
                is ErrorResult<*> -> viewModel.setState(error = NetworkError(GalleRexErrorCode.Connectivity, "can't get challenges"))
                is SuccessResult<*> -> {
                    // The cast expects a SelfieVideoInstructions; a success carrying any other
                    // type throws here. This must run before the sequencer below reads its
                    // challenges.
                    viewModel.selfieVideoInstructions = response.value as SelfieVideoInstructions
                    // Full-face mode analyses frames. Otherwise an EmptyImageAnalyzer returning a
                    // default result fills the slot, so the holder always has an analyzer.
                    val holder = ImageAnalyzerHolder(
                        ImageGeometry.screenSize, ScannerMode.SELFIE_VIDEO,
                        if (fullFace) FullFaceAnalyzer() else EmptyImageAnalyzer(SelfieVideoAnalyzingResult()),
                        viewModel.viewModelScope
                    )
                    // Reading analyzerLazy.value creates the analyzer now, before the mediator
                    // takes it.
                    viewModel.scannerMediator = SelfieVideoScannerMediator(viewModel, holder, holder.analyzerLazy.value)
                    viewModel.selfieVideoResultProcessor = ChallengeSequencer(viewModel, viewModel.selfieVideoInstructions.challenges)
                    // The instructions screen shows only outside full-face mode. Full-face mode
                    // skips it and starts capture at once below.
                    viewModel.updateState(showInstructions = !fullFace, scannerMediator = viewModel.scannerMediator)
                    // Runs under analysisJob, so cancelling that job also stops this capture.
                    if (fullFace) viewModel.viewModelScope.launch(viewModel.analysisJob) { startCapture(viewModel) }
                }
                else -> viewModel.setState(isLoading = true)
            }
        }
    }
}
