/*
 * Resets the face-capture challenge for another attempt, then republishes view state. Only a
 * FAILED or DONE challenge changes phase: it restarts at FRAMING while retries remain, or moves to
 * FALLBACK. Frame, alignment, frame-rate and timer state are reset on every call, and the view
 * state update comes last so it sees these values.
 */
package com.gallerex.sdk.presentation.selfie.capture

import android.os.SystemClock
import com.gallerex.sdk.common.capture.face.ChallengePhase
import com.gallerex.sdk.presentation.selfie.FaceStateUpdater
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

/** File: OnTryAgainReference.kt **/
class OnTryAgainReference(
    private val viewModel: SelfieCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.faceCapture.run {
            val now = SystemClock.elapsedRealtime()
            turnTracker.run {
                if (phase == ChallengePhase.FAILED || phase == ChallengePhase.DONE) {
                    // Example: with stageCount 2, the first two retries raise retryCount to 1 and
                    // then 2; the next retry goes to FALLBACK.
                    if (retryCount < stageCount) {
                        retryCount = retryCount + 1
                        challenge = newChallenge()
                        phase = ChallengePhase.FRAMING
                        phaseStartMs = now
                        promptStartMs = 0L
                        turnHoldStartMs = null
                        engagedAtMs = null
                        reactionAtMs = null
                        maxYawDeg = 0.0
                        failureReason = null
                        events.clear()
                    } else {
                        phase = ChallengePhase.FALLBACK
                    }
                }
            }
            frameFilter.lastFrame = null
            alignmentCheck.startMs = now
            fpsMonitor.reset()
        }
        viewModel.timeFormatter.reset()
        // Clears the engine's busy flag so frames can be handled again after the reset.
        viewModel.engine.busy.set(false)
        viewModel.updateViewState(FaceStateUpdater(viewModel))
    }
}
