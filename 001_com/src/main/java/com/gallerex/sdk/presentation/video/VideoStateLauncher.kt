/*
 * Drives the selfie-video screen by combining recording status with face-analysis results and
 * turning each pair into a view state update. launchStateUpdates builds both flows, merges them
 * with combine and collects in the caller's scope. Each pair is checked in order: a length cutoff
 * first, then the recording status (completion saves the result and navigates, error halts), then
 * challenge logic run through the view model's ChallengeSequencer, which tracks the expected
 * recognizer state and the remaining sequence. Updates go through the companion updateState, so
 * fields passed as null keep their previous values.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.data.local.model.SelfieVideoResult
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.FaceNotCenteredResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceTooCloseResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceTooFarResult
import com.gallerex.sdk.domain.analyzer.recognizer.HeadTurnedLeftResult
import com.gallerex.sdk.domain.analyzer.recognizer.MultipleFacesResult
import com.gallerex.sdk.domain.analyzer.recognizer.NoFaceResult
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.Challenge
import com.gallerex.sdk.domain.model.VoiceChallenge
import com.gallerex.sdk.domain.usecase.common.RecordingStatus
import com.gallerex.sdk.domain.usecase.common.VideoRecordingUseCase
import com.gallerex.sdk.presentation.video.SelfieVideoViewModel.Companion.updateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

class VideoStateLauncher(
    private val videoCapture: VideoRecordingUseCase,
    private val viewModel: SelfieVideoViewModel,
    private val analyzer: ImageAnalyzerHolder
) {

    /**
     * Extension on CoroutineScope so collection runs in, and is cancelled with, the caller's
     * scope; each call starts another collector.
     */
    fun CoroutineScope.launchStateUpdates() {

        // Flows from use cases
        val videoStateFlow = videoCapture.recordingState.asSharedFlow()
        // isSelfieMode is read once here; a later change does not switch which flow is used.
        val imageAnalysisResultFlow = if (viewModel.isSelfieMode) {
            analyzer.resultFlow.asSharedFlow().filterIsInstance<SelfieVideoAnalyzingResult>()
        } else {
            // combine emits only after both sources have produced a value, so outside selfie mode
            // a default result is emitted first, letting recording updates reach the screen before
            // any analyzer output arrives.
            analyzer.resultFlow
                .asSharedFlow().filterIsInstance<SelfieVideoAnalyzingResult>()
                .onStart {
                    emit(SelfieVideoAnalyzingResult())
                }
        }

        // Combining flows
        val combinedVideoCaptureAndImageAnalysisResultFlow = videoStateFlow.combine(
            imageAnalysisResultFlow
        ) { captureUseCaseResult, imageAnalyzingResult ->

            when {
                // Strictly greater than: 25_000 ms passes on, 25_001 ms stops the recording with
                // hasExternalError set, stops the analysis and shows the too-long error.
                captureUseCaseResult.elapsedMillis > 25_000L -> {
                    viewModel.videoCapture.run {
                        hasExternalError = true
                        stopCurrentRecording()
                    }

                    // Stop the analysis as well
                    viewModel.scannerMediator.stopAnalysis()

                    viewModel.updateState(
                        showRecordingInProgressIcon = false,
                        isVideoTooLongError = true,
                        captureUseCaseResult = captureUseCaseResult
                    )

                    // Skips all later handling for this pair, so no status or challenge update
                    // follows the cutoff.
                    return@combine
                }
            }

            // Recording indicator follows the capture status
            viewModel.selfieVideoResultProcessor.run {
                // Runs on every pair before the status checks, so the recording icon is shown
                // exactly while the status is IN_PROGRESS.
                presenter.updateState(
                    showRecordingInProgressIcon = captureUseCaseResult.status == RecordingStatus.IN_PROGRESS,
                )

                when (captureUseCaseResult.status) {
                    // After this branch control reaches the challenge when, where COMPLETED
                    // matches no branch, so no further update is made.
                    RecordingStatus.COMPLETED -> {
                        presenter.updateState(
                            showInstructions = false,
                            showManualCaptureButton = false
                        )

                        // Without a video URI nothing is saved and no navigation happens; only the
                        // hidden instructions and button remain.
                        val videoUri = captureUseCaseResult.videoUri ?: return@combine
                        // The repository cast throws if the provider holds any other repository
                        // type; each challenge pair keeps its first value and has its second
                        // converted with toInt.
                        val instructions = presenter.selfieVideoInstructions
                        (UseCaseProvider.selfieVideoStageUseCases.value.setSelfieVideoResult.sdkResultRepository as DocumentSessionRepository).selfieModelCache = SelfieVideoResult(
                            instructions.id,
                            presenter.selfieVideoResultProcessor.challenges.map { it.first to it.second.toInt() },
                            videoUri,
                            instructions.uploadLink, true, null
                        )

                        coroutineScope {
                            presenter.navigateToNextStage()
                        }
                    }

                    // Stores the failing result so the screen can show it, and skips the challenge
                    // logic for this pair.
                    RecordingStatus.ERROR -> {
                        presenter.updateState(
                            showInstructions = false,
                            showManualCaptureButton = false,
                            captureUseCaseResult = captureUseCaseResult
                        )
                        return@combine
                    }

                    else -> {  } // in progress and IDLE
                }

                when {

                    // ML-assisted path: initial analysis followed by the actual video recording

                    imageAnalyzingResult.isMlAssistantAvailable && presenter.isSelfieMode -> {

                        // The ML path needs both the analyzer's assistant flag and selfie mode;
                        // otherwise the fallbacks below always show the manual capture button.
                        val state = imageAnalyzingResult.recognizerState

                        when {
                            // Recording starts only when the recorder is idle, the analyzer
                            // reports HeadTurnedLeftResult and no run has begun yet.
                            captureUseCaseResult.status == RecordingStatus.IDLE &&
                                state == HeadTurnedLeftResult && !running.get() -> {

                                // Set before startRecording so idle pairs that arrive before the
                                // recorder reports IN_PROGRESS cannot start a second recording;
                                // such pairs match no branch and leave the state unchanged.
                                running.set(true)

                                enqueueTemplate()

                                presenter.videoCapture.startRecording()

                                presenter.updateState(
                                    showInstructions = false,
                                    showManualCaptureButton = false,
                                    imageAnalyzingResult = imageAnalyzingResult.copy(
                                        currentChallenge = getPendingChallenge(),
                                        hasNextChallenge = hasMultiplePending()
                                    ),
                                    captureUseCaseResult = captureUseCaseResult
                                )

                            }

                            // Before the trigger, only the analysis and capture results are
                            // mirrored; instructions and button flags keep their values.
                            captureUseCaseResult.status == RecordingStatus.IDLE && !running.get() -> {

                                presenter.updateState(
                                    imageAnalyzingResult = imageAnalyzingResult,
                                    captureUseCaseResult = captureUseCaseResult,
                                )
                            }

                            captureUseCaseResult.status == RecordingStatus.IN_PROGRESS -> {

                                // Equivalent to isRecordingMode or a pending VoiceChallenge: with
                                // recording mode off and an ActionChallenge pending, the button is
                                // hidden.
                                val showMlDetectionState = !(!presenter.isRecordingMode
                                    && getPendingChallenge() !is VoiceChallenge)

                                val elapsedTime = captureUseCaseResult.elapsedMillis
                                var detectionState = imageAnalyzingResult.recognizerState

                                val pendingChallenge: Challenge? = getPendingChallenge()

                                // Maps the raw recognizer state to an effective one. For an
                                // ActionChallenge, a frame matching the expected recognizer
                                // advances it: with sequence [A, B], a match makes A expected with
                                // [B] left, then B with [] left, and a match on an empty sequence
                                // completes the challenge. Face quality failures and voice
                                // challenges become HeadTurnedLeftResult; no pending challenge, or
                                // a null state, becomes DetectionStateDone.
                                detectionState = when (pendingChallenge) {
                                    is ActionChallenge -> {
                                        when (detectionState) {
                                            // Compared with equals against the recognizer the
                                            // sequencer currently expects.
                                            recognizer -> {
                                                if (sequence.isEmpty()) {
                                                    onChallengeCompleted(elapsedTime)
                                                    detectionState
                                                } else {

                                                    // Taking the head before removing it moves the
                                                    // expectation one step forward; the matched frame's
                                                    // state is kept unchanged.
                                                    recognizer = sequence[0]

                                                    sequence.removeAt(0)

                                                    detectionState
                                                }
                                            }

                                            NoFaceResult, FaceTooFarResult, FaceTooCloseResult,
                                            FaceNotCenteredResult, MultipleFacesResult ->
                                                HeadTurnedLeftResult

                                            else -> detectionState
                                        }
                                    }
                                    is VoiceChallenge -> {
                                        HeadTurnedLeftResult
                                    }
                                    null -> DetectionStateDone
                                } ?: DetectionStateDone

                                // Once done, the completion time is recorded again and the
                                // recording is stopped with hasExternalError cleared, unlike the
                                // 25-second cutoff.
                                if (detectionState == DetectionStateDone) {
                                    onChallengeCompleted(elapsedTime)

                                    presenter.videoCapture.run {

                                        hasExternalError = false

                                        stopCurrentRecording()
                                    }
                                }

                                // getPendingChallenge and hasMultiplePending are read after any
                                // completion above, so the screen shows the challenge that is now
                                // pending.
                                presenter.updateState(
                                    showInstructions = false,
                                    showManualCaptureButton = showMlDetectionState,
                                    imageAnalyzingResult = imageAnalyzingResult.copy(
                                        recognizerState = detectionState,
                                        currentChallenge = getPendingChallenge(),
                                        hasNextChallenge = hasMultiplePending()
                                    ),
                                    captureUseCaseResult = captureUseCaseResult
                                )
                            }

                        }
                    }

                    // fallbacks:

                    captureUseCaseResult.status == RecordingStatus.IDLE -> {
                        // Without the ML path the manual capture button stays visible while idle,
                        // and the current challenge is shown.
                        presenter.updateState(
                            showInstructions = false,
                            showManualCaptureButton = true,
                            imageAnalyzingResult = imageAnalyzingResult.copy(
                                currentChallenge = getPendingChallenge(),
                                hasNextChallenge = hasMultiplePending()
                            ),
                            captureUseCaseResult = captureUseCaseResult
                        )
                    }

                    // Same update as the idle fallback, so the button also stays visible during
                    // recording.
                    captureUseCaseResult.status == RecordingStatus.IN_PROGRESS -> {

                        presenter.updateState(
                            showInstructions = false,
                            showManualCaptureButton = true,
                            imageAnalyzingResult = imageAnalyzingResult.copy(
                                currentChallenge = getPendingChallenge(),
                                hasNextChallenge = hasMultiplePending()
                            ),
                            captureUseCaseResult = captureUseCaseResult
                        )
                    }
                }
            }
        }

        // run in the caller's coroutine scope
        combinedVideoCaptureAndImageAnalysisResultFlow.launchIn(this)
    }

}
