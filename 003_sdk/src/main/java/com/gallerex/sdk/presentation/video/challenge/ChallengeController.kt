/*
 * Runs a sequence of head-turn challenges during video capture by feeding camera poses into a
 * MovementTracker centering state machine and passing recorder state changes on to the UI state
 * and the injected callbacks. processFrame moves the active tracker through its phases. On DONE it
 * calls advance, which logs latency, moves the sequence index, and then either shows the next
 * challenge or sends SequenceComplete to the recorder. applyRecorderUpdate mirrors the recorder
 * phase into the UI, shows the first challenge once recording begins, runs the returned effects
 * and schedules delayed phase events. FPS arming is recomputed after each change and reported only
 * when it flips.
 */
package com.gallerex.sdk.presentation.video.challenge

import com.gallerex.sdk.common.capture.video.CenteringStatus
import com.gallerex.sdk.common.capture.video.CheckpointKind
import com.gallerex.sdk.common.capture.video.ChallengeDirection
import com.gallerex.sdk.common.capture.video.ChallengeSequence
import com.gallerex.sdk.common.capture.video.MovementPose
import com.gallerex.sdk.common.capture.video.MovementTimedOut
import com.gallerex.sdk.common.capture.video.MovementTracker
import com.gallerex.sdk.common.capture.video.SequenceComplete
import com.gallerex.sdk.common.capture.video.VideoPhase
import com.gallerex.sdk.common.capture.video.VideoPhaseEffects
import com.gallerex.sdk.common.capture.video.VideoRecordingMachine
import com.gallerex.sdk.domain.model.HeadTurnResult
import com.gallerex.sdk.domain.model.HeadTurnType
import com.gallerex.sdk.presentation.video.ChallengeAnalyticsHandler
import com.gallerex.sdk.presentation.video.DiscardRecordingAction
import com.gallerex.sdk.presentation.video.ElapsedRealtimeProvider
import com.gallerex.sdk.presentation.video.FpsArmingHandler
import com.gallerex.sdk.presentation.video.NavigateNextAction
import com.gallerex.sdk.presentation.video.RestartRequestHandler
import com.gallerex.sdk.presentation.video.RunFinalizeAction
import com.gallerex.sdk.presentation.video.StartRecorderAction
import com.gallerex.sdk.presentation.video.state.FaceCaptureStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

class ChallengeController(
    private val scope: CoroutineScope,
    internal val clock: ElapsedRealtimeProvider,
    private val uiState: FaceCaptureStateHolder,
    private val startRecorder: StartRecorderAction,
    private val runFinalize: RunFinalizeAction,
    private val discardRecording: DiscardRecordingAction,
    private val exitToReview: NavigateNextAction,
    private val handOffRestart: RestartRequestHandler,
    private val onFpsArmingChanged: FpsArmingHandler,
    private val onChallengeCompleted: ChallengeAnalyticsHandler,
) {
    /**
     * Starts empty; advance mutates its index and history in place.
     */
    private var sequence: ChallengeSequence = ChallengeSequence(emptyList())
    /**
     * Internal so the delayed tasks can feed events into the same machine.
     */
    internal var recorderState: VideoRecordingMachine = VideoRecordingMachine()
    /**
     * Null when the current challenge is not a head turn or fpsEnabled is off, and after a
     * challenge ends; processFrame then ignores frames.
     */
    private var activeChallenge: MovementTracker? = null
    private val completedChallenges = mutableListOf<MovementTracker>()
    /**
     * Gates tracker creation and FPS arming; finish clears it.
     */
    private var fpsEnabled: Boolean = false
    private var finished: Boolean = false
    private var tickJob: Job? = null
    private var timeoutJob: Job? = null
    /**
     * Last arming value reported, so onFpsArmingChanged fires only on transitions.
     */
    private var fpsArmed: Boolean = false
    /**
     * Ensures the first challenge is shown exactly once, on the first recorder update that finds
     * the phase RECORDING.
     */
    private var recordingStarted: Boolean = false

    /** Drives one challenge's centering state machine. */
    internal fun processFrame(
        pose: MovementPose?,
        frameMs: Long,
    ) {
        // Without an active tracker the frame is dropped entirely.
        val tracker = activeChallenge ?: return
        val before = tracker.phase

        // Each phase has its own time budget before the challenge times out.
        val withinWindow =
            when (before) {
                CenteringStatus.DONE, CenteringStatus.TIMEOUT -> true
                CenteringStatus.CORRECTING -> frameMs <= tracker.correctingMs + 6_000L
                CenteringStatus.RETURNING -> frameMs <= tracker.turnedMs + 4_000L
                else -> frameMs <= tracker.startMs + 6_000L
            }

        // Terminal phases are left as they are, so a finished tracker never changes state again.
        val after: CenteringStatus =
            if (before == CenteringStatus.DONE || before == CenteringStatus.TIMEOUT) {
                before
            } else if (!withinWindow) {
                tracker.phase = CenteringStatus.TIMEOUT
                CenteringStatus.TIMEOUT
            } else {
                // A pose-less frame only checks the time window; in CORRECTING it also breaks the
                // centered hold, so the 300 ms count restarts.
                if (pose == null) {
                    if (tracker.phase == CenteringStatus.CORRECTING) {
                        tracker.returnStartMs = null
                    }
                    tracker.phase
                } else {
                    val dir = tracker.directionalYaw(pose)
                    // peakYaw keeps the largest yaw seen in the challenge's own direction.
                    tracker.peakYaw = maxOf(tracker.peakYaw, dir)
                    when (tracker.phase) {
                        CenteringStatus.ALIGNING -> {
                            if (pose.facingForward && pose.framed) {
                                tracker.addCheckpoint(CheckpointKind.ALIGNED, pose, frameMs)
                                tracker.phase = CenteringStatus.TURNING
                            }
                        }
                        CenteringStatus.TURNING -> tracker.update(pose, frameMs)
                        CenteringStatus.CORRECTING -> {
                            if (pose.facingForward && abs(pose.yawDeg) <= 5.0f) {
                                // The first centered frame stamps returnStartMs, and the hold must
                                // stay unbroken: a start at 2_000 promotes at the first frame at
                                // or after 2_300, which resets the timers and gives a fresh
                                // TURNING window from this frame.
                                val returnStart = tracker.returnStartMs ?: frameMs.also { tracker.returnStartMs = it }
                                if (frameMs - returnStart >= 300L) {
                                    tracker.addCheckpoint(CheckpointKind.ALIGNED, pose, frameMs)
                                    tracker.startMs = frameMs
                                    tracker.correctingMs = 0L
                                    tracker.returnStartMs = null
                                    tracker.turnStartMs = null
                                    tracker.phase = CenteringStatus.TURNING
                                    tracker.update(pose, frameMs)
                                }
                            } else {
                                // Any off-center or non-forward frame cancels the pending hold.
                                tracker.returnStartMs = null
                            }
                        }
                        CenteringStatus.RETURNING -> {
                            if (pose.facingForward) {
                                tracker.addCheckpoint(CheckpointKind.RETURNED, pose, frameMs)
                                tracker.phase = CenteringStatus.DONE
                            }
                        }
                        else -> {}
                    }
                    tracker.phase
                }
            }

        // The UI is touched only on a phase change, but arming is re-evaluated every frame because
        // it also depends on the recorder phase.
        if (after != before) uiState.setCentering(after)
        updateFpsArming(after)

        // DONE moves to the next challenge. TIMEOUT does not advance; the recorder decides what
        // follows MovementTimedOut.
        if (after == CenteringStatus.DONE) {
            completedChallenges += tracker
            activeChallenge = null
            advance()
        } else if (after == CenteringStatus.TIMEOUT) {
            completedChallenges += tracker
            activeChallenge = null
            applyRecorderUpdate(recorderState.onEvent(MovementTimedOut.INSTANCE))
        }
    }

    internal fun advance() {
        // The index is captured before the increment so analytics receive the finished challenge's
        // position.
        val nextIndex = sequence.index
        val currentChallenge = sequence.challenges.getOrNull(sequence.index)
        val currentTime = clock().toLong()
        val deadline = sequence.deadlineMs

        // A completion counts only when a deadline is set. Latency is now minus deadline, for
        // example 12_500 − 12_000 = 500, and negative if the challenge finished early. Without a
        // deadline the index stays put and the same challenge is shown again.
        if (deadline != null && currentChallenge != null) {
            val latency = currentTime - deadline
            sequence.history += currentChallenge to latency
            sequence.index++
            onChallengeCompleted(nextIndex)
        }

        // Once past the last challenge, the recorder is told the sequence is complete.
        if (sequence.index >= sequence.challenges.size) {
            applyRecorderUpdate(recorderState.onEvent(SequenceComplete(fpsEnabled)))
            return
        }
        presentCurrentChallenge()
    }

    private fun presentCurrentChallenge() {
        val challenge = sequence.challenges.getOrNull(sequence.index)
        // Challenges that are not HeadTurnResult get no direction; any turn type other than left
        // maps to RIGHT.
        val headTurn = challenge as? HeadTurnResult
        val direction =
            headTurn?.let {
                if (it.type == HeadTurnType.TURN_HEAD_LEFT) ChallengeDirection.LEFT else ChallengeDirection.RIGHT
            }

        // For example, with 3 challenges at index 2 the flag is true; an empty list never counts
        // as last.
        val isLast = sequence.challenges.isNotEmpty() && sequence.index == sequence.challenges.lastIndex
        uiState.state.value = uiState.state.value.copy(
            currentChallenge = challenge,
            challengeDirection = direction,
            movementPhase = null,
            isLastChallenge = isLast,
        )

        // A tracker exists only for head turns while fpsEnabled is set; otherwise the centering
        // state is cleared to null.
        activeChallenge =
            if (direction != null && fpsEnabled) {
                MovementTracker(
                    direction = direction,
                    startedAtMs = clock().toLong(),
                )
            } else {
                null
            }
        uiState.setCentering(activeChallenge?.phase)
        updateFpsArming(activeChallenge?.phase)
    }

    private fun updateFpsArming(status: CenteringStatus?) {
        val phase = recorderState.phase
        // Arming needs FPS enabled, not finished, the recorder in RECORDING and no tracker
        // mid-movement, meaning a null, TIMEOUT or DONE status.
        val armed = fpsEnabled && !finished && phase == VideoPhase.RECORDING &&
            (status == null || status == CenteringStatus.TIMEOUT || status == CenteringStatus.DONE)
        if (armed != fpsArmed) {
            fpsArmed = armed
            onFpsArmingChanged(armed)
        }
    }

    internal fun applyRecorderUpdate(effects: VideoPhaseEffects) {
        val phase = recorderState.phase
        uiState.state.value = uiState.state.value.copy(phase = phase)

        // recordingStarted is set before the recursive call below, so re-entering this method
        // cannot present or complete twice. An already exhausted sequence, such as an empty one,
        // goes straight to SequenceComplete.
        if (recorderState.phase == VideoPhase.RECORDING && !recordingStarted) {
            recordingStarted = true
            if (sequence.index >= sequence.challenges.size) {
                applyRecorderUpdate(recorderState.onEvent(SequenceComplete(fpsEnabled)))
            } else {
                presentCurrentChallenge()
            }
        }

        // Effects run in a fixed order: discard, badge removal, finalize, exit, restart hand-off,
        // then the timer.
        if (effects.discardRecording) discardRecording()
        if (effects.removeConfirmationBadge) uiState.state.value = uiState.state.value.copy(frozenFrame = null)

        if (effects.runFinalize) {
            runFinalize()
        }
        if (effects.exitToReview) exitToReview()

        effects.handOffRestart?.let { handOffRestart(it) }

        // The phase is captured when the timer is scheduled, so the delayed event matches that
        // phase even if the recorder has moved on.
        effects.startTimerMs?.let { delayMillis ->
            val p = recorderState.phase
            scope.launch { DelayedPhaseUpdate(delayMillis, this@ChallengeController, p).execute() }
        }
    }

    /** Stops movement tracking; the active challenge is kept with the completed ones. */
    fun finish() {
        // Repeated calls are no-ops.
        if (finished) return
        finished = true
        fpsEnabled = false
        // The unfinished tracker is kept with the completed ones. Clearing fpsEnabled means no new
        // tracker is created and arming stays off.
        activeChallenge?.let { completedChallenges += it }
        activeChallenge = null
        uiState.state.value = uiState.state.value.copy(mlLive = false, manualFallbackExplained = true)
        uiState.setCentering(null)
        updateFpsArming(null)
    }

    fun cancelJobs() {
        // Each job is cancelled only if it was set.
        tickJob?.cancel()
        timeoutJob?.cancel()
    }
}
