/*
 * Decodes optional extra parameters, and action defaults to null when the input lacks it.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalParameters(
  val action: String? = null,
)
