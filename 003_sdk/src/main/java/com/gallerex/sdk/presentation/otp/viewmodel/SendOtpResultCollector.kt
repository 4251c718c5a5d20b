/*
 * Handles each state of the send-OTP flow on the view model. Success turns loading off, tracks
 * code-sent analytics for the OTP type and navigates to the OTP step with the user input,
 * normalized with the country code for phone. An error turns loading off, disables resend and
 * starts a cooldown that writes countdownText each second and re-enables resend when the job ends.
 * The timerRunning and timerJob fields it shares with the view model keep one countdown at a time.
 * Loading only resets the sending flag.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.OtpMainStepDestination
import com.gallerex.sdk.navigation.OtpStepDestination
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.OtpType
import com.gallerex.sdk.utils.normalizePhoneForOtp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SendOtpResultCollector(
    val viewModel: OtpViewModel2
) : FlowCollector<CaptureComponent> {

    override suspend fun emit(result: CaptureComponent) {
        when (result) {
            is LoadingState -> {
                viewModel.sending.value = false
            }

            is Success -> {
                viewModel.setLoading(false)
                // Analytics for code sent
                if (viewModel.otpType.value == OtpType.EMAIL) {
                    viewModel.trackEvent(AnalyticsEvent2.OTP_EMAIL_CODE_SENT)
                    viewModel.trackEvent(AnalyticsEvent2.OTP_EMAIL_CODE_SENT_SUCCESS)
                } else {
                    viewModel.trackEvent(AnalyticsEvent2.OTP_PHONE_CODE_SENT)
                    viewModel.trackEvent(AnalyticsEvent2.OTP_PHONE_CODE_SENT_SUCCESS)
                }
                val currentStage: Stage? = null
                // Phone input is combined with the selected country code; email input is used
                // unchanged.
                val normalizedPhone = if (viewModel.otpType.value == OtpType.PHONE) {
                    normalizePhoneForOtp(viewModel.countryCodeState.value, viewModel.inputText.value)
                } else {
                    viewModel.inputText.value
                }

                // With more OTP steps pending, navigate straight to the next one. Otherwise
                // navigate to the same destination only when findNextStage, given the OTP stage
                // and a null current stage, finds a following stage, and stay put when it returns
                // null.
                if (viewModel.otpArgs.hasNextOtp()) {
                    OtpStepDestination.navigate(
                        BaseViewModel.navController(),
                        viewModel.otpArgs.copy(userInput = normalizedPhone)
                    )
                } else {
                    val nextStage = StageNavigator.findNextStage(StageNavigator.allStages, Stage.CustomStage.OTP(), currentStage)
                    if (nextStage != null) {
                        OtpStepDestination.navigate(
                            BaseViewModel.navController(),
                            viewModel.otpArgs.copy(userInput = normalizedPhone)
                        )
                    }
                }
            }

            is ErrorState -> {
                viewModel.setLoading(false)
                viewModel.sending.value = true
                viewModel.canResend.value = false

                // Start timer only once if not running
                val cooldownSeconds = result.retryAfterSeconds?.toLong() ?: 300L
                viewModel.canResend.value = false
                if (!viewModel.timerRunning) {
                    viewModel.timerRunning = true
                    viewModel.timerJob = viewModel.viewModelScope.launch {
                        try {
                            var remaining = cooldownSeconds
                            // Counts down through zero inclusive, so 90 seconds shows 1:30 first
                            // and 0:00 last over 91 ticks; remaining 65 formats as 1:05.
                            while (remaining >= 0) {
                                val minutes = remaining / 60
                                val seconds = remaining % 60
                                viewModel.countdownText.value = "%d:%02d".format(minutes, seconds)
                                delay(1000L)
                                remaining--
                            }
                        } finally {
                            viewModel.timerRunning = false
                            viewModel.canResend.value = true
                        }
                    }
                }

                // Analytics for code sent error
                if (viewModel.otpType.value == OtpType.EMAIL) {
                    viewModel.trackEvent(AnalyticsEvent2.OTP_EMAIL_CODE_SENT_ERROR)
                } else {
                    viewModel.trackEvent(AnalyticsEvent2.OTP_PHONE_CODE_SENT_ERROR)
                }
            }

            else -> {

            }
        }
    }
}
