package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPResponseModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPVerifyResponseModel

/** The Aadhaar OTP calls of the eID stage. */
interface EidRepository : EidPort {
    suspend fun requestAadhaarOtp(request: AadhaarOtpRequestModel): AadhaarOTPResponseModel
    suspend fun validateAadhaarOtp(request: AadhaarOtpValidateRequestModel): AadhaarOTPVerifyResponseModel
}
