package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.OtpRepository
import com.gallerex.sdk.domain.usecase.groupedusecases.OtpUseCases
import com.gallerex.sdk.domain.usecase.otp.RequestEmailOtp
import com.gallerex.sdk.domain.usecase.otp.RequestMobileOtp
import com.gallerex.sdk.domain.usecase.otp.ValidateEmailOtp
import com.gallerex.sdk.domain.usecase.otp.ValidateMobileOtp

/**
 * Each call builds a new OtpUseCases; the four use cases share whichever OtpRepository the lazy
 * holder yields. A cast failure surfaces here as ClassCastException.
 */
internal object OtpUseCasesProvider : () -> Any {
    override operator fun invoke(): Any {
        // Request and validate for each channel must share one repository so validation sees the
        // requested code's state.
        return OtpUseCases(
            requestMobileOtp = RequestMobileOtp(repository = RepositoryProvider.lazyOtpRepository.value as OtpRepository),
            validateMobileOtp = ValidateMobileOtp(repository = RepositoryProvider.lazyOtpRepository.value as OtpRepository),

            requestEmailOtp = RequestEmailOtp(repository = RepositoryProvider.lazyOtpRepository.value as OtpRepository),
            validateEmailOtp = ValidateEmailOtp(repository = RepositoryProvider.lazyOtpRepository.value as OtpRepository),
        )
    }
}
