/*
 * Runs a fixed 3-second warm-up. It hides the hint after 2640 ms and waits the remaining 360 ms.
 * It then stamps the stability tracker with the current elapsed time, marks the capture timer
 * ready and ends the warming-up state.
 */
package com.gallerex.sdk.presentation.document

import android.os.SystemClock
import kotlinx.coroutines.delay

class CaptureTimingLoop(
    private val viewModel: DocumentCaptureViewModel
) {

    suspend operator fun invoke() {
        // The 3 second period is split at 88 %
        val earlyDelayTime = (3000L * 0.88f).toLong()
        var remainingDelayTime = 3000L - earlyDelayTime
        delay(earlyDelayTime)

        viewModel.updateState(hintVisible = false)
        delay(remainingDelayTime)

        viewModel.stabilityTracker.update(SystemClock.elapsedRealtime())

        viewModel.captureTimer.ready = true
        viewModel.updateState(warmingUp = false)
    }
}
