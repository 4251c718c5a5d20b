/*
 * Holds the single code string returned after an Aadhaar OTP verification call.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AadhaarOTPVerifyResponseModel(
    val code: String
)
