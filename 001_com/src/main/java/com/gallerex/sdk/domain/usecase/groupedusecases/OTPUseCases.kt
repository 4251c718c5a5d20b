package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.otp.RequestEmailOTPUseCase
import com.gallerex.sdk.domain.usecase.otp.RequestMobileOTPUseCase
import com.gallerex.sdk.domain.usecase.otp.ValidateEmailOTPUseCase
import com.gallerex.sdk.domain.usecase.otp.ValidateMobileOTPUseCase

/**
 * Keeps mobile and email one-time-passcode use cases together, each channel with a request step
 * and a validate step.
 */
internal data class OTPUseCases(
    val requestMobileOTP: RequestMobileOTPUseCase,
    val validateMobileOTP: ValidateMobileOTPUseCase,
    val requestEmailOTP: RequestEmailOTPUseCase,
    val validateEmailOTP: ValidateEmailOTPUseCase
)
internal typealias OtpUseCases = OTPUseCases
