package com.gallerex.sdk.domain.usecase.otp

typealias RequestMobileOTPUseCase = RequestMobileOtp
typealias ValidateMobileOTPUseCase = ValidateMobileOtp
typealias RequestEmailOTPUseCase = RequestEmailOtp
typealias ValidateEmailOTPUseCase = ValidateEmailOtp
