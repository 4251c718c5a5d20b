/*
 * Polls every 250 ms while the scope is active and switches the view model to manual capture. A
 * tick counts only when capture is active in AUTO mode with a LIVE hold reducer and the timer is
 * enabled and unfinished; then a met condition or an elapsed timeout triggers the switch and ends
 * the loop.
 */
package com.gallerex.sdk.presentation.document

import android.os.SystemClock
import com.gallerex.sdk.common.capture.CaptureMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private class LivenessAutoCaptureLoop(
    private val viewModel: DocumentCaptureViewModel,
) {

    suspend fun execute(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(250L)
            val captureMode = (viewModel.screenState as CaptureStageScreenState?)?.captureMode
            val captureReady = viewModel.captureActive
                    && captureMode == AutoCaptureMode.AUTO
                    && viewModel.captureSession.holdReducer == CaptureMode.LIVE
            if (!captureReady) continue
            val timer = viewModel.captureTimer
            val now = SystemClock.elapsedRealtime()
            if (timer.isFinished || !timer.isEnabled) continue
            if (!timer.condition.isMet(now)) {
                // startedAt is set on the first unmet check; with startedAt 1000 and timeoutMs
                // 5000, the switch happens at the first tick at or after 6000.
                val startedAt = timer.startedAt ?: now.also { timer.startedAt = it }
                // Keep waiting until the timeout has passed since the first check.
                if (now - startedAt < timer.timeoutMs) continue
            }
            viewModel.enterManualMode(true)
            return
        }
    }
}
