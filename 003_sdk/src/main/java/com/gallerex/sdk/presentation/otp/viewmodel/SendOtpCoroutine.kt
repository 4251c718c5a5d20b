/*
 * Builds a customer-info request and submits it through the save-customer-info use case. The
 * returned flow is collected with CustomerUploadCollector, so this suspends while that flow is
 * being collected.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.otp.OtpType

suspend fun sendOtpCoroutine(viewModel: OtpViewModel2, otpValue: String) {
    // Email sends the view model's input text; every other type sends otpValue as the mobile
    // number.
    val request = if (viewModel.otpType.value == OtpType.EMAIL) {
        CustomerInfoRequest(
            email = viewModel.inputText.value
        )
    } else {
        CustomerInfoRequest(
            mobile = otpValue
        )
    }
    val informationUseCase = UseCaseProvider.saveCustomerInfoUseCase.value
    informationUseCase
        .submitCustomerInfo(request)
        .collect(
            CustomerUploadCollector(
                viewModel = viewModel,
                otpValue
            )
        )
}
