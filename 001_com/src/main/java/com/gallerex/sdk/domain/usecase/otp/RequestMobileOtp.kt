package com.gallerex.sdk.domain.usecase.otp

import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.domain.repository.OtpRepository

/**
 * Wraps an OtpRepository; execute makes its OTP call as a flow of states.
 */
class RequestMobileOtp(private val otpRepository: OtpRepository) {
    fun execute(request: DocumentUploadRequest) = otpCallFlow(otpRepository) { sendSmsOtpRequest(request) }
}
