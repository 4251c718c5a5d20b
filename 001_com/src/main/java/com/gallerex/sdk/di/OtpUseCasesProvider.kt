/*
 * Bundles four OTP use cases: requesting and validating codes, each for mobile and for email.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.OtpRepository
import com.gallerex.sdk.domain.usecase.groupedusecases.OtpUseCases
import com.gallerex.sdk.domain.usecase.otp.RequestEmailOtp
import com.gallerex.sdk.domain.usecase.otp.RequestMobileOtp
import com.gallerex.sdk.domain.usecase.otp.ValidateEmailOtp
import com.gallerex.sdk.domain.usecase.otp.ValidateMobileOtp

internal object OtpUseCasesProvider : () -> OtpUseCases {
    override operator fun invoke(): OtpUseCases {
        // All four use cases are built on the value of RepositoryProvider.lazyOtpRepository cast
        // to OtpRepository. A fresh set of use cases is created on every invoke, and a holder
        // value of another type makes the call throw ClassCastException.
        return OtpUseCases(
            requestMobileOTP = RequestMobileOtp(otpRepository = RepositoryProvider.lazyOtpRepository.value as OtpRepository),
            validateMobileOTP = ValidateMobileOtp(otpRepository = RepositoryProvider.lazyOtpRepository.value as OtpRepository),

            requestEmailOTP = RequestEmailOtp(otpRepository = RepositoryProvider.lazyOtpRepository.value as OtpRepository),
            validateEmailOTP = ValidateEmailOtp(otpRepository = RepositoryProvider.lazyOtpRepository.value as OtpRepository),
        )
    }
}
