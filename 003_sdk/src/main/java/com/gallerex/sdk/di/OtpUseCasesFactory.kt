/*
 * Builds a fresh OtpUseCases bundle on each call. Its send, verify, resend and expiry use cases
 * all take the value of eventDependency as their OTP repository.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.groupedusecases.*
import com.gallerex.sdk.domain.usecase.otp.*

internal object OtpUseCasesFactory {

    val instance: () -> OtpUseCases = {
        val repo = eventDependency
        OtpUseCases(
            otpSendUseCase = OtpSendUseCase(otpRepository = repo.value),
            otpVerifyUseCase = OtpVerifyUseCase(otpRepository = repo.value),
            otpResendUseCase = OtpResendUseCase(otpRepository = repo.value),
            otpExpiryUseCase = OtpExpiryUseCase(otpRepository = repo.value),
        )
    }
}
