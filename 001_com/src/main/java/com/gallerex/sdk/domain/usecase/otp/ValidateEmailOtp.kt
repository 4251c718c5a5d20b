package com.gallerex.sdk.domain.usecase.otp

import com.gallerex.sdk.data.remote.model.request.OtpRequest
import com.gallerex.sdk.domain.repository.OtpRepository

/**
 * Wraps an OtpRepository; execute makes its OTP call as a flow of states.
 */
class ValidateEmailOtp(private val otpRepository: OtpRepository) {
    fun execute(request: OtpRequest) = otpCheckFlow(otpRepository) { verifyEmailOtp(request) }
}
