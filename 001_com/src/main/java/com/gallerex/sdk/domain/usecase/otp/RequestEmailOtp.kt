package com.gallerex.sdk.domain.usecase.otp

import com.gallerex.sdk.domain.repository.OtpRepository

/**
 * Wraps an OtpRepository and declares no members of its own.
 */
class RequestEmailOtp(private val otpRepository: OtpRepository) {
}
