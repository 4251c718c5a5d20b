/*
 * Sends a new OTP through the phone or email repository chosen by the current channel. It passes
 * the resulting flow to ResendEventCollector and clears isResendInProgress afterwards.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.data.remote.model.request.OtpSendRequest
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.presentation.otp.OtpChannel
import com.gallerex.sdk.utils.ContactFormatter

internal suspend fun resendCode(viewModel: OtpViewModel){
    try {
        val flow = when (viewModel.channel.value) {

            // Only the phone path counts attempts. recordAttempt gets the formatted contact, so
            // the stored contact is compared in formatted form.
            OtpChannel.PHONE -> {

                // ⭐ Format contact ONLY for phone
                val formattedContact =
                    ContactFormatter.format(
                        "",
                        viewModel.contact
                    )

                // ⭐ Record attempt
                val attempt =
                    viewModel.recordAttempt(formattedContact)

                val sendPhoneOtpUseCase = AppDependencies.otpUseCases.value.sendPhoneOtpUseCase

                sendPhoneOtpUseCase.repository.sendPhoneOtp(
                    request =
                        OtpSendRequest(
                            contact = formattedContact,
                            deviceInfo = viewModel.createDeviceInfo(),
                            attempt = attempt,
                            subVersion = 1
                        )
                )
            }

            else -> {

                // Any channel other than PHONE lands here. The request carries no contact and no
                // attempt, and the stored attempt state is left untouched.
                val sendEmailOtpUseCase = AppDependencies.otpUseCases.value.sendEmailOtpUseCase

                sendEmailOtpUseCase.repository.sendEmailOtp(
                    request =
                        OtpSendRequest(
                            contact = null,
                            deviceInfo = viewModel.createDeviceInfo(),
                            attempt = null,
                            subVersion = 13
                        )
                )
            }
        }

        // Collection suspends until the repository flow completes.
        flow
            .collect(ResendEventCollector(viewModel))
    }finally {
        // Runs on success, on exceptions from formatting, sending or collecting, and on
        // cancellation. Exceptions still propagate because there is no catch.
        viewModel.isResendInProgress = false
    }
}
