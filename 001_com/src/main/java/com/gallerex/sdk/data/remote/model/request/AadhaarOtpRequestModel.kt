/*
 * Serializable body asking for an OTP for an identifier, tagged by a default type string.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class AadhaarOtpRequestModel(
    val identifier: String = "",
    val type: String = "aadhaar_otp_request",
    val clientId: String = ""
)
