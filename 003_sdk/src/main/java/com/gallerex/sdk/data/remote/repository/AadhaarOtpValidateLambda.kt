/*
 * Wraps one Aadhaar OTP validation request so that run() sends it through the holder's api and
 * returns its response.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel

class AadhaarOtpValidateLambda(private val repository: RemoteApiHolder, private val request: AadhaarOtpValidateRequestModel) {
    suspend fun run() = repository.api.validateAadhaarOtp(request)
}
