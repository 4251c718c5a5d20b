/*
 * Describes one address input field's label, hint, placeholder and validation settings.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Only contextualLabel is required when decoding; any missing optional key becomes null.
 */
@Serializable
internal data class AddressField(
  val contextualLabel: String,
  val hintText: String? = null,
  val placeholder: String? = null,
  val importance: String? = null,
  val upperCase: Boolean? = null,
  val regex: String? = null,
)
