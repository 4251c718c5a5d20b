/*
 * Validates an OTP by passing the request straight to eidApi.verifyAadhaarOtp and returning its
 * result unchanged, without switching dispatcher.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel

internal class EidStartLambda(
    private val repository: EidRepository,
    private val request: AadhaarOtpValidateRequestModel,
) {
    suspend fun invoke() =
        repository.eidApi.verifyAadhaarOtp(request)
}
