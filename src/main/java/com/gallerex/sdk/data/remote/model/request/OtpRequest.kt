package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

/** Body of otp/sms/verify and otp/email/verify. */
@Serializable
data class OtpRequest(
    val code: String,
    val clientId: String,
)
