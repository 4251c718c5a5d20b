/*
 * Validates an Aadhaar OTP by passing the stored request model to the repository held by an
 * EidRequestUseCase, once per invoke.
 */
package com.gallerex.sdk.domain.usecase.eid

import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel

class FetchEidStatus(
    private val eidUseCase: EidRequestUseCase,
    private val request: AadhaarOtpValidateRequestModel
) {
    suspend operator fun invoke() = eidUseCase.eidRepository.validateAadhaarOtp(request)
}
