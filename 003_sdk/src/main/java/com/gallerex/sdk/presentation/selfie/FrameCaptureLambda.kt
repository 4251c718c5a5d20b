/*
 * Handles one picture result. A missing bitmap is reported to the capture timer as a failed
 * artifact, and the face challenge resumes. A present bitmap is stored through the selfie photo
 * stage use cases and reported as ready. The timer's answer to the ready event decides whether the
 * delayed navigation to review is launched.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.common.capture.ArtifactFailed
import com.gallerex.sdk.common.capture.ArtifactReady
import com.gallerex.sdk.common.capture.face.ChallengePhase
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.usecase.common.TakePictureUseCaseResult
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfiePhotoStageUseCases
import kotlinx.coroutines.coroutineScope

internal class FrameCaptureLambda(
    private val viewModel: SelfieCaptureViewModel,
) {
    suspend operator fun invoke(result: TakePictureUseCaseResult) {
        // Read once, so the failure, ready and reveal-hold events all carry the same timestamp.
        val captureTime = viewModel.lastCaptureTime
        val bitmap = result.bitmap
        if (bitmap == null) {
            // No picture was taken: report the failure and let the challenge carry on.
            viewModel.captureTimer.dispatch(ArtifactFailed(captureTime))
            viewModel.faceCapture.resume()
            viewModel.engine.inferenceRunning.set(false)
            // showRecoverableMiss ends up true only when the challenge phase is DONE; any other
            // phase sets it to false.
            val isTerminal = viewModel.faceCapture.currentPhase() == ChallengePhase.DONE
            viewModel.updateViewState(CaptureStateUpdater(viewModel, isTerminal))
            return
        }

        val bundle = DependencyContainer.selfiePhotoStageUseCases.value as SelfiePhotoStageUseCases
        bundle.setSelfieResultBitmap.setSelfieResultBitmap(bitmap)
        bundle.setSelfieDisplayBitmap.setSelfieDisplayBitmap(bitmap = result.displayBitmap)
        bundle.setSelfieLivenessRecord.setCapturedResultBitmap(
            challenge =
                if (viewModel.faceCapture.enabled && viewModel.faceCapture.lightOk) {
                    viewModel.faceCapture.currentOutcome()
                } else {
                    null
                },
        )

        val commitBeat = viewModel.captureTimer.dispatch(ArtifactReady(captureTime))
        viewModel.updateViewState(ResetStateUpdater(viewModel))
        if (commitBeat.startRevealHold) {
            // coroutineScope waits for the launched navigation job, so this call stays suspended
            // through the 400 ms hold, and so does the result collector that drives it.
            coroutineScope {
                LaunchNavigation(viewModel, captureTime).run(this)
            }
        }
    }
}
