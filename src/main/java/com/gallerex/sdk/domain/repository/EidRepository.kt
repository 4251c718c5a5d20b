package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel
import com.gallerex.sdk.data.remote.model.request.EidAuthRequest
import com.gallerex.sdk.data.remote.model.response.EIDFTNUrlResponseModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPResponseModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPVerifyResponseModel

/** The eID stage's calls: Aadhaar OTP request and check, and the link-gateway authorize URL. */
interface EidRepository : EidPort {
    /**
     * First Aadhaar step: asks for a one-time code, which validateAadhaarOtp checks next.
     */
    suspend fun requestAadhaarOtp(request: AadhaarOtpRequestModel): AadhaarOTPResponseModel
    suspend fun validateAadhaarOtp(request: AadhaarOtpValidateRequestModel): AadhaarOTPVerifyResponseModel
    /**
     * Returns the link-gateway authorize URL used for the eID sign-in.
     */
    suspend fun requestEidAuth(request: EidAuthRequest): EIDFTNUrlResponseModel
}
