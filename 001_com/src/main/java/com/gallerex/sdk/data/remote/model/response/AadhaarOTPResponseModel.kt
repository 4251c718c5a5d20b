/*
 * Carries the status and request id of an Aadhaar OTP response, both required.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AadhaarOTPResponseModel(
    val status: String,
    val requestId: String
)
