/*
 * Serializable request body holding an OTP code and request id. The type defaults to
 * "aadhaar_otp_submit", and code and clientId default to empty strings.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class AadhaarOtpValidateRequestModel(
    val code: String = "",
    val requestId: String,
    val type: String = "aadhaar_otp_submit",
    val clientId: String = ""
)
