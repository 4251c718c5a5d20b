/*
 * Submits the entered code through the phone or email repository chosen by the current channel and
 * logs a submit event. It then feeds the result flow to SubmitResultCollector, and
 * isSubmitInProgress is cleared however the call ends.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.data.remote.model.request.OtpSubmitRequest
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.presentation.otp.OtpChannel

internal suspend fun submitOtp(viewModel: OtpViewModel, otpRequest: OtpSubmitRequest) {
    try {
        val flow = when (viewModel.channel.value) {

            OtpChannel.PHONE -> {
                val submitPhoneOtpUseCase = AppDependencies.otpUseCases.value.submitPhoneOtpUseCase

                // A blank or whitespace-only code throws IllegalArgumentException before any
                // request is made. The finally block still runs and the exception propagates.
                require(otpRequest.code.isNotBlank()) {
                    "OTP must not be blank"
                }

                submitPhoneOtpUseCase.repository.submitPhoneOtp(
                    request = otpRequest
                )
            }

            else -> {
                val submitEmailOtpUseCase = AppDependencies.otpUseCases.value.submitEmailOtpUseCase

                require(otpRequest.code.isNotBlank()) {
                    "OTP must not be blank"
                }

                submitEmailOtpUseCase.repository.submitEmailOtp(
                    request = otpRequest
                )
            }
        }
        // Logged once the request flow exists and before it is collected, so this event appears
        // even when the submission later fails.
        if (viewModel.channel.value == OtpChannel.EMAIL) {
            viewModel.logEvent("OTP_EMAIL_CODE_SUBMIT")
        } else {
            viewModel.logEvent("OTP_PHONE_CODE_SUBMIT")
        }
        flow
            .collect(SubmitResultCollector(viewModel))
    }finally {
        viewModel.isSubmitInProgress = false
    }
}
