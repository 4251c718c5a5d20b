/*
 * Counts down once per second from durationSeconds and writes minutes:seconds text to the view
 * model. When the count ends, it marks the timer stopped and allows resend.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownCoroutine(
    private val durationSeconds: Int,
    private val viewModel: OtpViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

            var remaining = durationSeconds
            // The count includes zero, so a duration of 60 shows "1:00" through "0:00" and takes
            // 61 seconds.
            while(remaining > -1){
                viewModel.countdownText.value = String.format("%d:%02d", remaining / 60, remaining % 60)
                delay(1000)
                remaining--
            }
            // timer ended normally -> enable resend
            viewModel.timerStarted = false
            viewModel.canResend.value = true

    }
}
