/*
 * Sends the entered OTP through the phone or email use case, chosen by the view model's channel,
 * and feeds every emitted result to a ResendEventCollector. The phone path converts the contact to
 * international form and records the attempt time. The email path sends no number or time. The
 * running flag is cleared however the job ends.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.groupedusecases.OtpUseCases
import com.gallerex.sdk.presentation.otp.ContactType
import com.gallerex.sdk.utils.DeviceAndPhoneUtils
import kotlinx.coroutines.CoroutineScope

class SubmitOtpJob(
    private val viewModel: OtpViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Any channel other than PHONE takes the email path.
            if(viewModel.channel.value.equals(ContactType.PHONE)){
                val contactType = DeviceAndPhoneUtils.toInternationalNumber("",viewModel.contact)
                // The recorded attempt is converted to Long for the request's time field.
                val otpRequestTime = OtpViewModel.recordOtpAttempt(viewModel, contactType).toLong()

                val request = DocumentUploadRequest(
                    otp = OtpViewModel.buildOtpRequest(viewModel),
                    phoneNumber = contactType,
                    otpRequestTime = otpRequestTime,
                    otpType = 1
                )

                (UseCaseProvider.lazyOtpUseCases.value as OtpUseCases).requestMobileOTP
                    .execute(request)
                    .collect(ResendEventCollector(viewModel))
            }else {

                val request = DocumentUploadRequest(
                    otp = OtpViewModel.buildOtpRequest(viewModel),
                    phoneNumber = null,
                    otpRequestTime = null,
                    otpType = 13
                )

                (UseCaseProvider.lazyOtpUseCases.value as OtpUseCases).requestEmailOTP
                    .execute(request)
                    .collect(ResendEventCollector(viewModel))
            }



        } finally {
            // This runs on success, on exception or on cancellation, and exceptions still
            // propagate after it.
            viewModel.isTimerRunning = false
        }
    }
}
