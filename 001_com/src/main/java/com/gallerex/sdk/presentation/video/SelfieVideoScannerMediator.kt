/*
 * Drives selfie-video recording from camera triggers and restarts the stage when recording fails
 * because the video ran too long. Each trigger reads the view model's current
 * SelfieVideoCameraViewData. From the recording status and whether another challenge remains, it
 * starts recording, marks a challenge complete, or stops. On the too-long error it resets the
 * state, fetches fresh instructions, and replaces the view model's mediator and challenge
 * sequencer with new instances before capture or the instructions resume. createPreviewUseCase
 * hands the recorder to the view model, which onTriggered later uses, and starts state updates
 * under navigationJob.
 */
package com.gallerex.sdk.presentation.video

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.EmptyImageAnalyzer
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.gallerex.sdk.domain.analyzer.FullFaceAnalyzer
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.analyzer.ImageGeometry
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.model.SelfieVideoInstructions
import com.gallerex.sdk.domain.usecase.common.CaptureResult
import com.gallerex.sdk.domain.usecase.common.CaptureUseCase
import com.gallerex.sdk.domain.usecase.common.RecordingStatus
import com.gallerex.sdk.domain.usecase.common.VideoRecordingUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfieVideoStageUseCases
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.presentation.common.NetworkError
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.gallerex.sdk.presentation.video.SelfieVideoViewModel.Companion.updateState
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Camera handler for ScannerMode.SELFIE_VIDEO that keeps its recorder, sequencer and mediator on
 * the shared view model, so a rebuilt instance can take this one's place.
 */
internal class SelfieVideoScannerMediator(
    val viewModel: SelfieVideoViewModel,
    val scannerAnalyzer: ImageAnalyzerHolder,
    analyzer: ImageAnalysis.Analyzer,
) : CameraPreviewHandler(ScannerMode.SELFIE_VIDEO, analyzer) {

    /**
     * The current state must be SelfieVideoCameraViewData, otherwise the cast throws a
     * ClassCastException.
     */
    override fun onTriggered() {
        val currentState = viewModel.currentState() as SelfieVideoCameraViewData
        val recorderResult = currentState.captureUseCaseResult
        // This is true whenever the status is IDLE, and otherwise true only while hasNextChallenge
        // holds. For example, IN_PROGRESS with no next challenge gives false, so the second branch
        // below stops recording.
        val isRecording = recorderResult.recordingStatus == RecordingStatus.IDLE || currentState.imageAnalyzingResult.hasNextChallenge
        // Because IDLE always makes isRecording true, an idle recorder starts recording on any
        // trigger.
        if (recorderResult.recordingStatus == RecordingStatus.IDLE && isRecording) {
            viewModel.videoCapture.startRecording()
        } else if (recorderResult.recordingStatus == RecordingStatus.IN_PROGRESS && !isRecording) {
            // The last challenge is done, so its completion is reported with the elapsed time
            // before the recorder is stopped.
            viewModel.selfieVideoResultProcessor.onChallengeCompleted(recorderResult.elapsedMillis)
            viewModel.videoCapture.stopCurrentRecording()
        } else if (recorderResult.recordingStatus == RecordingStatus.IN_PROGRESS && isRecording) {
            // More challenges remain, so only the current challenge is marked complete and
            // recording continues.
            viewModel.selfieVideoResultProcessor.onChallengeCompleted(recorderResult.elapsedMillis)
        } else if (recorderResult.recordingStatus == RecordingStatus.ERROR
            && (currentState.isVideoTooLongError)
        ) {
            // Only the too-long error restarts the stage; other ERROR states take no action here.
            viewModel.viewModelScope.launch {
                // Waits for any pending job to finish, so that the reset below is applied after
                // that job's work.
                viewModel.pendingJob?.join()
                val defaultAnalyzingResult = SelfieVideoAnalyzingResult(
                    isMlAssistantAvailable = viewModel.isFullFaceMode
                )
                // Resets to loading with an idle, zero-length capture result and clears any error,
                // so the screen shows loading with no recording in progress.
                viewModel.setState(
                    isLoading = true,
                    viewData = SelfieVideoCameraViewData(
                        defaultAnalyzingResult,
                        CaptureResult(0L, RecordingStatus.IDLE, null),
                        false,
                        false,
                        false,
                        false,
                        ScannerMode.SELFIE_VIDEO,
                        null
                    ),
                    error = null
                )

                // Fetches a new set of challenges in a separate coroutine. The request carries the
                // device type, source IP, SDK identifiers, capture method, camera name and device
                // intelligence data.
                viewModel.viewModelScope.launch {

                    val selfieVideoUseCases =
                        (UseCaseProvider.lazySelfieVideoStageUseCases.value as SelfieVideoStageUseCases).getSelfieVideoInstructions
                    val globalUseCases = UseCaseProvider.lazyGlobalUseCases.value as GlobalUseCases
                    val ipAddress = globalUseCases.getIpAddress()
                    val deviceIntelligenceData =
                        globalUseCases.getDeviceIntelligenceData.getRequest()
                    val scanRequest = ScanRequest(
                        deviceType = "mobile",
                        sourceIp = ipAddress,
                        sdkSource = "cc_android_sdk",
                        sdkVersion = "1.5.7.328",
                        captureMethod = "live",
                        cameraName = "Front Camera",
                        deviceInfo = deviceIntelligenceData
                    )
                    // Each emission updates the state: an error sets a connectivity NetworkError,
                    // loading sets isLoading, and success rebuilds the scanner pipeline.
                    selfieVideoUseCases(requestMetadata = scanRequest).collect { response ->
                        when (response) {
                            is ErrorResult<*> -> {
                                viewModel.setState(
                                    error = NetworkError(
                                        errorCode = GalleRexErrorCode.Connectivity,
                                        errorMessage = "can't get challenges"
                                    )
                                )
                            }

                            is LoadingState -> viewModel.setState(isLoading = true)
                            is SuccessResult<*> -> {
                                // Stored first, because the sequencer built below reads its
                                // challenges from these instructions.
                                viewModel.selfieVideoInstructions =
                                    response.value as SelfieVideoInstructions
                                val screenSize = ImageGeometry.screenSize
                                val scanner =
                                    (UseCaseProvider.lazySelfieVideoStageUseCases.value as SelfieVideoStageUseCases).provideSelfieVideoAnalyzer
                                // Full-face mode analyzes frames with FullFaceAnalyzer; otherwise
                                // frames go to an EmptyImageAnalyzer holding a default result.
                                val frameRecognizer: FrameRecognizer = if (viewModel.isFullFaceMode) {
                                    FullFaceAnalyzer()
                                } else {
                                    EmptyImageAnalyzer(SelfieVideoAnalyzingResult())
                                }
                                // A new analyzer holder, bound to the current screen size and the
                                // view model scope.
                                val imageAnalyzerHolder = ImageAnalyzerHolder(
                                    screenSize,
                                    ScannerMode.SELFIE_VIDEO,
                                    asyncImageAnalyzer = frameRecognizer,
                                    coroutineScope = viewModel.viewModelScope
                                )
                                // Replaces the view model's mediator with a fresh one wired to the
                                // new holder's analyzer, so later triggers reach that instance
                                // instead of this one.
                                viewModel.scannerMediator =
                                    SelfieVideoScannerMediator(
                                        viewModel,
                                        imageAnalyzerHolder,
                                        analyzer = imageAnalyzerHolder.analyzerLazy.value
                                    )
                                // A new ChallengeSequencer over the fetched challenges, so later
                                // triggers report completions against this list.
                                viewModel.selfieVideoResultProcessor =
                                    ChallengeSequencer(
                                        viewModel,
                                        challenges = viewModel.selfieVideoInstructions.challenges
                                    )
                                // Cancels analysis coroutines left from the previous attempt
                                // before any new capture starts under analysisJob.
                                viewModel.analysisJob.cancelChildren()
                                if (viewModel.isFullFaceMode) {
                                    // Full-face mode starts capture at once as a child of
                                    // analysisJob, so a later cancelChildren on that job stops it.
                                    viewModel.viewModelScope.launch(viewModel.analysisJob) {
                                        startCapture(viewModel)
                                    }
                                } else {
                                    // Outside full-face mode the instructions are shown instead of
                                    // starting capture.
                                    viewModel.updateState(showInstructions = true)
                                }
                                // Publishes the new mediator. showInstructions ends up true only
                                // outside full-face mode.
                                viewModel.updateState(
                                    showInstructions = !viewModel.isFullFaceMode,
                                    scannerMediator = viewModel.scannerMediator,
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before onTriggered can start or stop recording, because this is where
     * viewModel.videoCapture is set.
     */
    override fun createPreviewUseCase(previewView: PreviewView): CaptureUseCase {
        val videoCapture = VideoRecordingUseCase(previewView)
        viewModel.videoCapture = videoCapture
        val scannerAnalyzer = scannerAnalyzer
        // State updates run as a child of navigationJob, so the cancelChildren call made after
        // navigation stops them.
        viewModel.viewModelScope.launch(viewModel.navigationJob) {
            with(VideoStateLauncher(videoCapture, viewModel, scannerAnalyzer)) { launchStateUpdates() }
        }
        // The same recorder stored on the view model is returned as the use case bound to the
        // preview.
        return videoCapture
    }
}
