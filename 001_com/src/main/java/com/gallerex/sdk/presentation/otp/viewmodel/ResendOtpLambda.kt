/*
 * Sends a new OTP over the current channel and passes each result state to ResendResultCollector.
 * The phone path first turns the input into an international number and records a count of
 * repeated attempts. The email path leaves those two request fields null.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.data.remote.repository.OtpRepositoryImpl
import com.gallerex.sdk.data.remote.repository.UploadFlow
import com.gallerex.sdk.data.remote.repository.UploadFlow2
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.otp.ContactType
import com.gallerex.sdk.utils.DeviceAndPhoneUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * Requests a new OTP code over the current channel and collects the result.
 */
class ResendOtpLambda(
    private val viewModel: OtpViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resendFlow = if (viewModel.inputType.value == ContactType.PHONE) {
                val phoneNumber = DeviceAndPhoneUtils.toInternationalNumber(
                    viewModel.countryCodeStateFlow.value,
                    viewModel.input.value
                )
                val attempts = OtpViewModel2.recordOtpAttempt(viewModel, phoneNumber)
                val useCase = UseCaseProvider.otpUseCases.sendPhoneOtp
                val request = DocumentUploadRequest(
                    OtpViewModel2.buildOtpRequest(viewModel),
                    phoneNumber,
                    attempts,
                    1
                )
                // The cast needs the use case's repository to be an OtpRepositoryImpl; any other
                // implementation throws ClassCastException. The flow is cold, so nothing is sent
                // until the collect below.
                flow(UploadFlow(useCase.repository as OtpRepositoryImpl, request, null))
            } else {
                val useCase = UseCaseProvider.otpUseCases.sendEmailOtp
                val request = DocumentUploadRequest(
                    OtpViewModel2.buildOtpRequest(viewModel),
                    null,
                    null,
                    13
                )
                flow(UploadFlow2(useCase.repository as OtpRepositoryImpl, request, null))
            }
            resendFlow.collect(ResendResultCollector(viewModel))
        } finally {
            // Runs on success, error and cancellation, so sending is cleared even when the request
            // throws.
            viewModel.sending = false
        }
    }
}
