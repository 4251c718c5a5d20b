/*
 * Packs the four OTP use cases, request and validate for both mobile and email, into one
 * immutable, module-internal holder passed as a single argument.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.otp.RequestEmailOtp
import com.gallerex.sdk.domain.usecase.otp.RequestMobileOtp
import com.gallerex.sdk.domain.usecase.otp.ValidateEmailOtp
import com.gallerex.sdk.domain.usecase.otp.ValidateMobileOtp

internal data class OtpUseCases(
    val requestMobileOTP: RequestMobileOtp,
    val validateMobileOTP: ValidateMobileOtp,
    val requestEmailOTP: RequestEmailOtp,
    val validateEmailOTP: ValidateEmailOtp
)
