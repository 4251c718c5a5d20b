package com.gallerex.sdk.presentation.otp

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.otp.viewmodel.CountdownCoroutine
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel
import com.gallerex.sdk.presentation.otp.viewmodel.SubmitOtpJob
import kotlinx.coroutines.launch

class OtpResendTimerStarter(private val viewModel: OtpViewModel) : () -> Unit {
    override fun invoke() {
        // Does nothing in test mode or while a timer runs, so repeated calls start no second
        // submit job.
        if (!StageNavigator.documentCaptureDone && !viewModel.isTimerRunning) {
            viewModel.channel.value = detectContactType(
                viewModel.navData.otp.mode?.getOrNull(viewModel.navData.index),
                viewModel.contact
            )
            // Set before launching so that a call made while the job runs is turned away above.
            viewModel.isTimerRunning = true
            viewModel.viewModelScope.launch(block = SubmitOtpJob(viewModel))

            // 300 seconds is five minutes.
            val timeSeconds: Int = 300

            // The countdown is started only once per view model
            if (!viewModel.timerStarted) {
                viewModel.timerStarted = true
                viewModel.viewModelScope.launch(block = CountdownCoroutine(timeSeconds, viewModel))
            }

            viewModel.canResend.value = false
        }
    }
}
