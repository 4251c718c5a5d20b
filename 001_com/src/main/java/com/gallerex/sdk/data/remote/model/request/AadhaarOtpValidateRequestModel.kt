/*
 * Serializable body that submits an OTP code; requestId has no default, so every instance must be
 * given one.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class AadhaarOtpValidateRequestModel(
    val code: String = "",
    val requestId: String,
    val type: String = "aadhaar_otp_submit",
    val clientId: String = ""
)
