/*
 * Each frame from the ML engine is checked against the oval, and the result drives several writes
 * to the shared capture state, each made only when a field actually changes. Every frame also
 * passes its time to the frame-rate limiter while it is armed, and its head pose to the challenge
 * controller. The hold timer lives on the video recorder: holdStartMs marks when the face entered
 * the oval, and holdActive ends the hold check after it succeeds once.
 */
package com.gallerex.sdk.presentation.video

import android.os.SystemClock
import com.gallerex.sdk.common.capture.face.CommittedHint
import com.gallerex.sdk.common.capture.face.FaceAlignmentEvaluator
import com.gallerex.sdk.common.capture.video.CenteringStatus
import com.gallerex.sdk.common.capture.video.MovementPose
import com.gallerex.sdk.common.capture.video.VideoPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs

// Per-frame face handling: updates the oval and hint state, feeds the FPS
// fallback and the challenge controller, and starts the challenge once the
// face has been held inside the oval long enough during framing.
internal fun collectFrames(scope: CoroutineScope, viewModel: SelfieVideoCaptureViewModel) {
    viewModel.mlEngine.frames.onEach { frame ->
        val now = SystemClock.elapsedRealtime()
        val alignment = FaceAlignmentEvaluator.evaluate(
            landmarks = frame.landmarks,
            frameWidth = frame.frameWidth,
            frameHeight = frame.frameHeight,
            ovalWidthFraction = viewModel.ovalWidth,
            ovalHeightFraction = viewModel.ovalHeight,
            headPose = frame.pose,
        )
        // A null alignment, such as when no face is found, counts as outside the oval.
        val inside = alignment != null && alignment.inFrame && alignment.centred && alignment.sizeOk
        val captureState = viewModel.captureState
        if (captureState.state.value.faceInsideOval != inside) {
            captureState.state.value = captureState.state.value.copy(faceInsideOval = inside)
        }
        // Commit the guidance hint, writing only on change.
        val prompt = viewModel.faceDetector.guidance(alignment, null, now)
        // A null prompt leaves the committed hint unchanged; a null proposal from the sensor
        // monitor clears it.
        if (prompt != null) {
            val current = captureState.state.value.committedHint
            val proposed = viewModel.sensorMonitor.hintFor(prompt.message.name, prompt.immediate, now)
                ?.let { CommittedHint.valueOf(it) }
            if (current != proposed) {
                captureState.state.value = captureState.state.value.copy(committedHint = proposed)
            }
        }

        // FPS fallback: keep the last 30 frame times while armed.
        if (viewModel.fpsArming) {
            val fpsLimiter = viewModel.frameRateLimiter
            fpsLimiter.timestamps.addLast(now)
            // Trimming after each add caps the queue at 30 entries, so the 31st frame drops the
            // oldest time.
            while (fpsLimiter.timestamps.size > 30) fpsLimiter.timestamps.removeFirst()
            if (fpsLimiter.update(now)) viewModel.challengeController.finish()
        }
        // Feed the head pose to the challenge controller.
        val pose = frame.pose
        // The yaw check allows up to 10 degrees either way: a yaw of 9.5 passes and -12 fails. A
        // missing pose sends null to the controller.
        val stable = pose?.let {
            MovementPose(it.yaw.toFloat(), it.pitch.toFloat(), it.roll.toFloat(),
                abs(it.yaw) <= 10.0, inside)
        }
        viewModel.challengeController.processFrame(stable, viewModel.challengeController.clock())

        // Head angles and whether a movement is in progress; written only on change.
        val yawDeg = frame.pose?.yaw ?: 0.0
        val pitchDeg = frame.pose?.pitch ?: 0.0
        val phase = viewModel.uiState.value.movementPhase
        val gazeActive = phase != null &&
            phase != CenteringStatus.TIMEOUT && phase != CenteringStatus.DONE
        val cur = captureState.state.value
        if (cur.yawDeg != yawDeg || cur.pitchDeg != pitchDeg || cur.gazeActive != gazeActive) {
            captureState.state.value =
                cur.copy(yawDeg = yawDeg, pitchDeg = pitchDeg, gazeActive = gazeActive)
        }

        val recorder = viewModel.videoRecorder
        // Once holdActive is set, later frames skip the hold logic entirely.
        if (!viewModel.faceCaptureActive || viewModel.uiState.value.phase != VideoPhase.FRAMING || recorder.holdActive) return@onEach
        if (!inside) {
            // Leaving the oval resets the start, so the hold must be continuous.
            recorder.holdStartMs = null
            return@onEach
        }
        val holdStart = recorder.holdStartMs ?: now.also { recorder.holdStartMs = it }
        // For example, with a start at 10000 and a hold of 1500 ms, a frame at 11200 returns early
        // and a frame at 11500 continues.
        if (now - holdStart < recorder.holdDurationMs) return@onEach
        recorder.holdActive = true
        val challengeController = viewModel.challengeController
        // holdActive is set even when the controller has already left FRAMING, and in that case
        // the recorder is not started.
        if (challengeController.recorderState.phase == VideoPhase.FRAMING) challengeController.startRecorder()
    }.launchIn(scope)
}
