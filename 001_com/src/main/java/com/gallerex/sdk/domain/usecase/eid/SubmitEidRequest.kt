/*
 * Requests an Aadhaar OTP by sending the stored request model to the EidRepositoryUseCase's
 * repository; each invoke makes a new call.
 */
package com.gallerex.sdk.domain.usecase.eid

import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel

class SubmitEidRequest(
    private val eidUseCase: EidRepositoryUseCase,
    private val request: AadhaarOtpRequestModel
) {
    suspend operator fun invoke() = eidUseCase.eidRepository.requestAadhaarOtp(request)
}
