/*
 * Decodes a response that carries one required code string, and decoding fails when code is
 * missing.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AadhaarOTPVerifyResponseModel(
  val code: String,
)
