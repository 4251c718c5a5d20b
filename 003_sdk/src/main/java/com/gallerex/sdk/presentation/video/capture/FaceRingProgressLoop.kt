/*
 * Coroutine body that animates the face guide ring. Each display frame it advances the GuideMotion
 * tracker by the elapsed milliseconds and publishes presence, tilt, tilt angle and turn progress
 * into ringState. When ML is not live, it runs a single zero-time step and exits. The centering
 * status and turn direction are read from State holders on every frame, so the loop sees fresh
 * values without being restarted.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameMillis
import com.gallerex.sdk.common.capture.face.GuideMotion
import com.gallerex.sdk.common.capture.video.CenteringStatus
import com.gallerex.sdk.common.capture.video.ChallengeDirection
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class FaceRingProgressLoop(
    private val captureState: SelfieVideoCaptureUiState,
    private val faceTracker: GuideMotion,
    private val requireFace: Boolean,
    private val ringState: MutableState<RingProgressState>,
    private val centeringStatusState: State<CenteringStatus?>,
    private val turnDirectionState: State<ChallengeDirection?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var progress = 0f
        // When ML is not live, there is one animateToward call with zero elapsed time and the face
        // required. The ring is written only if that step reports movement, and turn progress is
        // 0.
        if (!captureState.mlLive) {
            if (faceTracker.animateToward(
                    0,
                    true
                )
            ) {
                ringState.value = RingProgressState(
                    faceTracker.shownPresence,
                    min(1.0f, hypot(faceTracker.shownYaw, faceTracker.shownPitch).toFloat()),
                    faceTracker.directionAngle(),
                    progress
                )
            }
            return
        }

        // The first frame only sets the baseline time, so each dt spans one frame interval rather
        // than the time since launch.
        var lastTime = withFrameMillis(FrameMillisStartMapper)
        while (scope.isActive) {
            val now = withFrameMillis(FrameMillisMapper)
            val dt = now - lastTime
            val moving = faceTracker.animateToward(dt, requireFace)
            val status = centeringStatusState.value
            val direction = turnDirectionState.value
            // Turn progress only grows while a challenge is running; otherwise it drops back to zero.
            var gestureProgress = 0f
            // A challenge counts as running only when both values are set and the status is not
            // TIMEOUT, DONE or CENTERING.
            if (direction != null
                && status != null
                && status != CenteringStatus.TIMEOUT
                && status != CenteringStatus.DONE
                && status != CenteringStatus.CENTERING) {
                val sign = if (direction == ChallengeDirection.RIGHT) 1.0f else -1.0f
                // Progress never falls while a challenge runs. For example, with progress 0.6,
                // shown yaw -0.3 and direction LEFT, the sign is -1, giving 0.3, so the progress
                // stays at 0.6.
                gestureProgress = max(progress, (faceTracker.shownYaw * sign).coerceIn(0.0f, 1.0f))
            }

            // The ring is rewritten only on tracker movement or a progress change, so idle frames
            // write no state.
            val statusChanged = gestureProgress != progress
            if (moving || statusChanged) {
                ringState.value = RingProgressState(
                    faceTracker.shownPresence,
                    min(1.0f, hypot(faceTracker.shownYaw, faceTracker.shownPitch).toFloat()),
                    faceTracker.directionAngle(),
                    gestureProgress
                )
                progress = gestureProgress
            }

            lastTime = now
        }
    }
}
