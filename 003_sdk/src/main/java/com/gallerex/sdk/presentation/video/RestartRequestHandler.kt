/*
 * Handles a restart request. It picks an outcome from the reason and the restart controller's
 * budget, maps that outcome to an announced cause, and resets the UI state to the restarting
 * phase. It then either terminates or launches a delayed restart on the controller's scope. Budget
 * counters are changed here, so every restart outcome except the manual fallback uses up one
 * attempt.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.common.capture.video.FailureCause
import com.gallerex.sdk.common.capture.video.FaceFrameData
import com.gallerex.sdk.common.capture.video.RestartOutcome
import com.gallerex.sdk.common.capture.video.VideoPhase
import com.gallerex.sdk.presentation.video.restart.RestartDelayAction
import kotlinx.coroutines.launch

private class RestartRequestHandler(private val viewModel: SelfieVideoCaptureViewModel) :
    (FaceFrameData) -> Unit {

    override fun invoke(reason: FaceFrameData) {
        val restarter = viewModel.restartController
        val isFaceCapture = viewModel.isFaceCaptureActive
        // The branches are checked in order. For example, with an mlAttemptBudget of 2, the first
        // two face-capture restarts return RESTART_ML and the third sets mlConsumed and returns
        // RESTART_MANUAL_FALLBACK without touching the manual count. Later requests fall to the
        // manual budget.
        val outcome = when {
            // Nothing was recorded: terminate without consuming a budget attempt.
            reason == FaceFrameData.NO_RECORDING -> RestartOutcome.TERMINATE

            // Face capture still has its ML budget: retry with ML or fall back to manual.
            isFaceCapture && !restarter.budget.mlConsumed -> {
                val budget = restarter.budget
                if (budget.mlAttempts < budget.mlAttemptBudget) {
                    budget.mlAttempts++
                    RestartOutcome.RESTART_ML
                } else {
                    budget.mlConsumed = true
                    RestartOutcome.RESTART_MANUAL_FALLBACK
                }
            }
            // Everything else uses the manual budget.
            else -> {
                val manual = restarter.budget
                if (manual.manualAttempts < manual.manualAttemptBudget) {
                    manual.manualAttempts++
                    RestartOutcome.RESTART_MANUAL
                } else {
                    RestartOutcome.TERMINATE
                }
            }
        }

        // A terminal outcome wins over the reason. Only a movement timeout is announced as
        // MOVEMENT_RETRY, and any other restartable reason becomes TOOK_TOO_LONG.
        val cause = when {
            outcome == RestartOutcome.TERMINATE -> FailureCause.TERMINAL
            reason == FaceFrameData.MOVEMENT_TIMED_OUT -> FailureCause.MOVEMENT_RETRY
            else -> FailureCause.TOOK_TOO_LONG
        }

        val stateFlow = restarter.stateHolder.uiState
        // This reset runs before either branch, so the terminal path also shows the RESTARTING
        // phase with its cause and with every challenge field cleared.
        stateFlow.value = stateFlow.value.copy(
            phase = VideoPhase.RESTARTING,
            currentChallenge = null,
            challengeDirection = null,
            movementPhase = null,
            isLastChallenge = false,
            faceHint = null,
            frozenFrame = null,
            restartAnnouncement = cause
        )

        if (outcome == RestartOutcome.TERMINATE) {
            restarter.onTerminal()
        } else {
            // Only the fallback outcome turns off the face detector flag and marks manual fallback
            // as explained, in a second copy applied on top of the restart state.
            if (outcome == RestartOutcome.RESTART_MANUAL_FALLBACK) {
                val fallbackState = restarter.stateHolder.uiState
                fallbackState.value = fallbackState.value.copy(
                    isFaceDetectorActive = false,
                    manualFallbackExplained = true
                )
            }
            restarter.scope.launch {
                RestartDelayAction(restarter).operation()
            }
        }
    }
}
