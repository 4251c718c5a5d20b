/*
 * Serializable record for one address part: contextualLabel is required, and the five other
 * settings are null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AddressField(
    val contextualLabel: String,
    val hintText: String? = null,
    val placeholder: String? = null,
    val importance: String? = null,
    val upperCase: Boolean? = null,
    val regex: String? = null
)
