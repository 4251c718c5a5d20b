package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

/** Body of otp/sms/verify and otp/email/verify. */
@Serializable
data class OtpRequest(
    val code: String,
    val clientId: String,
)

/** 003's name for it (its serializer's serial name is ValidateOtpRequest). */
typealias TaskRequest = OtpRequest
