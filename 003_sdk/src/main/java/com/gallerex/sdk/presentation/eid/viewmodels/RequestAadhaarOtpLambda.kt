/*
 * Sends an Aadhaar OTP request for the entered number, with non-digits stripped so "1234 5678
 * 9012" becomes "123456789012", and suspends while AadhaarOtpRequestCollector handles each state.
 */
package com.gallerex.sdk.presentation.eid.viewmodels

import com.gallerex.sdk.data.remote.model.request.SubmitRequest

// Requests an Aadhaar OTP for the entered number and collects the result
internal class RequestAadhaarOtpLambda(
    private val viewModel: EidViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val requestUseCase = viewModel.useCases.requestAadhaarOtp
        val submitRequest =
            SubmitRequest(
                eidReference = viewModel.aadhaarState.value.aadhaarNumber.filter { it.isDigit() },
                eidScheme = "aadhaar_otp_request",
                mode = "",
            )
        requestUseCase(submitRequest).collect(AadhaarOtpRequestCollector(viewModel))
    }
}
