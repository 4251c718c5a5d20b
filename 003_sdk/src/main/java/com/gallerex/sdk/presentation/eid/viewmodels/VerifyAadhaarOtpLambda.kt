/*
 * Runs the verify use case with the request built by the caller and suspends while
 * AadhaarOtpVerifyCollector handles each state.
 */
package com.gallerex.sdk.presentation.eid.viewmodels

import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel

// Verifies the entered Aadhaar OTP and collects the result
internal class VerifyAadhaarOtpLambda(
    private val viewModel: EidViewModel,
    private val request: AadhaarOtpValidateRequestModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val verifyUseCase = viewModel.useCases.verifyAadhaarOtp
        verifyUseCase(request).collect(AadhaarOtpVerifyCollector(viewModel))
    }
}
