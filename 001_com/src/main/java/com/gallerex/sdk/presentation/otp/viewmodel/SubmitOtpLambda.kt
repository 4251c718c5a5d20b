/*
 * Checks the entered OTP with the phone use case when the channel is PHONE and with the email use
 * case otherwise. It then logs a submit event and passes each result to SubmitResultCollector.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.data.remote.model.request.OtpRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.groupedusecases.OtpUseCases
import com.gallerex.sdk.presentation.otp.ContactType
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the entered OTP code over the current channel and collects the result.
 */
class SubmitOtpLambda(
    private val viewModel: OtpViewModel,
    private val otpRequest: OtpRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resultFlow = if (viewModel.channel.value == ContactType.PHONE) {
                val useCase = (UseCaseProvider.lazyOtpUseCases.value as OtpUseCases).validateMobileOTP
                // A blank code throws before execute, so no request is made and no submit event is
                // logged; the exception leaves invoke after the finally block runs.
                if (otpRequest.code.isBlank()) throw IllegalArgumentException("OTP must not be blank")
                useCase.execute(otpRequest)
            } else {
                val useCase = (UseCaseProvider.lazyOtpUseCases.value as OtpUseCases).validateEmailOTP
                if (otpRequest.code.isBlank()) throw IllegalArgumentException("OTP must not be blank")
                useCase.execute(otpRequest)
            }
            if (viewModel.channel.value == ContactType.EMAIL) {
                viewModel.trackEvent(AnalyticsStage.OTP_EMAIL_CODE_SUBMIT)
            } else {
                viewModel.trackEvent(AnalyticsStage.OTP_PHONE_CODE_SUBMIT)
            }
            resultFlow.collect(SubmitResultCollector(viewModel))
        } finally {
            // Cleared on every exit path, including the blank-code exception and cancellation.
            viewModel.isSubmitting = false
        }
    }
}
