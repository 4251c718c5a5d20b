package com.gallerex.sdk.presentation.otp.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts down once per second, publishing the remaining time as M:SS,
 * and enables resending when finished or cancelled.
 */
class CountdownTimerLambda(
    private val seconds: Long,
    private val viewModel: OtpViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Inclusive range, so N seconds shows N+1 values ending at 0:00, about N+1 seconds in
            // total; for example, 65 shows 1:05 first.
            for (remaining in seconds downTo 0L) {
                val minutes = remaining / 60
                val secondsPart = remaining % 60
                viewModel.countdownText.value = String.format("%d:%02d", minutes, secondsPart)
                delay(1000L)
            }
        } finally {
            viewModel.timerRunning = false
            viewModel.canResend.value = true
        }
    }
}
