/*
 * Reacts to each state that a resend request emits. A loading state hides any error. Success
 * clears the busy UI state, logs two events for the channel and moves to the next OTP destination
 * with the current input. An error shows the message, blocks resending and starts a countdown
 * whose length comes from the error payload. CountdownTimerLambda turns resending back on when it
 * ends, so this collector and that timer together control canResend.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.ResultState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.OtpMainStepDestination
import com.gallerex.sdk.navigation.OtpStepDestination
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.ContactType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles the result of an OTP send request: navigates on success, restarts the countdown on error.
 */
class ResendResultCollector(
    private val viewModel: OtpViewModel2
) : FlowCollector<ResultState<*>> {
    override suspend fun emit(value: ResultState<*>) {
        if (value is LoadingState<*>) {
            viewModel.showError.value = false
        } else if (value is SuccessResult<*>) {
            viewModel.updateUiState(false)
            if (viewModel.inputType.value == ContactType.EMAIL) {
                viewModel.trackEvent(AnalyticsStage.OTP_EMAIL_CODE_SENT)
                viewModel.trackEvent(AnalyticsStage.OTP_EMAIL_CODE_SENT_SUCCESS)
            } else {
                viewModel.trackEvent(AnalyticsStage.OTP_PHONE_CODE_SENT)
                viewModel.trackEvent(AnalyticsStage.OTP_PHONE_CODE_SENT_SUCCESS)
            }
            // A sub-step goes to the step destination. Otherwise the screen navigates only if the
            // stage list holds an OTP custom stage; with neither, the screen stays where it is.
            if (viewModel.navData.isSubStep()) {
                OtpStepDestination.navigate(
                    BaseViewModel.navHostController(),
                    viewModel.navData.copy(userInput = viewModel.input.value)
                )
            } else if (StageNavigator.findStage(StageNavigator.stages, Stage.CustomStage.OTP(), null) != null) {
                OtpMainStepDestination.navigate(
                    BaseViewModel.navHostController(),
                    viewModel.navData.copy(userInput = viewModel.input.value)
                )
            }
        } else if (value is ErrorResult<*>) {
            viewModel.updateUiState(false)
            viewModel.showError.value = true
            viewModel.canResend.value = false
            // The error carries the seconds to wait before another code can be requested
            val retryAfter = value.data as String?
            val seconds = if (retryAfter != null) retryAfter.toLong() else 300L
            viewModel.canResend.value = false
            // Example: data "45" counts down from 0:45, and null data counts down from 5:00 (300
            // seconds). If a countdown is already running it is left alone and keeps its own
            // length.
            if (!viewModel.isTimerRunning) {
                viewModel.isTimerRunning = true
                // The job is stored in timerJob. Cancelling that job still runs the timer's
                // finally block, which clears timerRunning and turns resending back on.
                viewModel.timerJob = viewModel.viewModelScope.launch(block = CountdownTimerLambda(seconds, viewModel))
            }
            if (viewModel.inputType.value == ContactType.EMAIL) {
                viewModel.trackEvent(AnalyticsStage.OTP_EMAIL_CODE_SENT_ERROR)
            } else {
                viewModel.trackEvent(AnalyticsStage.OTP_PHONE_CODE_SENT_ERROR)
            }
        }
    }
}
