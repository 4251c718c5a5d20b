/*
 * Requests an OTP by passing the request straight to eidApi.requestAadhaarOtp and returning its
 * result unchanged, on the caller's dispatcher.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel

internal class EidRequestLambda(
    private val repository: EidRepository,
    private val request: AadhaarOtpRequestModel,
) {
    suspend fun invoke() =
        repository.eidApi.requestAadhaarOtp(request)
}
