package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import com.gallerex.sdk.common.capture.face.GuideMotion
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.math.hypot
import kotlin.math.min

/**
 * Keeps [overlayState] in step with [faceSample].
 *
 * While inference is running, the sample is advanced once per frame by the elapsed
 * frame time, and the overlay state is published whenever the sample reports a change.
 * Otherwise the sample is settled once and the loop is not started.
 */
suspend fun CoroutineScope.updateFaceOverlay(
    selfieState: SelfiePhotoCameraViewData,
    faceSample: GuideMotion,
    requireHold: Boolean,
    overlayState: MutableState<FaceOverlayState>,
) {
    if (selfieState.inferenceRunning) {
        // The first frame only sets the baseline, so the first delta passed to the sample is one
        // real frame interval rather than the whole frame clock value.
        var lastFrameMs = withFrameMillis { it }
        while (isActive) {
            val nowFrameMs = withFrameMillis { it }
            if (faceSample.animateToward(nowFrameMs - lastFrameMs, requireHold)) {
                // Magnitude is the length of (yaw, pitch) capped at 1; yaw 0.6 and pitch 0.8 give
                // 1.0.
                overlayState.value = FaceOverlayState(
                    alpha = faceSample.alpha,
                    magnitude = min(1f, hypot(faceSample.yaw, faceSample.pitch)),
                    direction = faceSample.directionAngle(),
                    yaw = faceSample.yaw,
                )
            }
            // Advancing the baseline every frame, even when nothing is published, keeps each delta
            // to a single frame.
            lastFrameMs = nowFrameMs
        }
    } else if (faceSample.animateToward(0L, true)) {
        overlayState.value = FaceOverlayState(
            alpha = faceSample.alpha,
            magnitude = min(1f, hypot(faceSample.yaw, faceSample.pitch)),
            direction = faceSample.directionAngle(),
            yaw = faceSample.yaw,
        )
    }
}
