package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.data.remote.model.request.ApiRequestBody
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.otp.OtpType

/**
 * Uploads the customer profile carrying only the email or the phone; the OTP send happens after
 * the upload succeeds.
 */
suspend fun sendOtpCoroutine(viewModel: OtpViewModel2, otpValue: String) {
    val request = if (viewModel.otpType.value == OtpType.EMAIL) {
        ApiRequestBody(
            email = viewModel.inputText.value
        )
    } else {
        // For phone, the caller's otpValue is sent instead of the raw inputText.
        ApiRequestBody(
            phone = otpValue
        )
    }
    val informationUseCase = DependencyContainer.customerProfileUseCase
    informationUseCase
        .execute(request)
        .collect(
            CustomerUploadCollector(
                viewModel = viewModel,
                otpValue
            )
        )
}
