/*
 * Decodes a rule made of two required strings, type and mode, and both must be present.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalVerificationRule(
  val type: String,
  val mode: String,
)
