/*
 * Counts down once a second from initialSeconds to zero, publishing minutes and seconds, then
 * clears isRunning and raises timerFinished.
 */
package com.gallerex.sdk.presentation.eid.viewmodels

import kotlinx.coroutines.delay

// Background resend-OTP countdown coroutine body
internal class CountdownTimerLambda(
    private val initialSeconds: Int,
    private val viewModel: EidViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        for (t in initialSeconds downTo 0) {
            val m = t / 60
            val s = t % 60
            // For example, t = 65 gives m = 1 and s = 5, shown as 1:05.
            viewModel.remainingTime.value = "%d:%02d".format(m, s)
            delay(1000L)
        }
        // The countdown finished, stop the timer
        viewModel.isRunning = false
        viewModel.timerFinished.value = true
    }
}
