/*
 * Holds one address form field's settings, decoded with kotlinx.serialization: a required label
 * plus optional display, validation and choice data.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to their null defaults, except contextualLabel, whose absence makes decoding
 * fail.
 */
@Serializable
data class AddressField(
    val contextualLabel: String,
    val hintText: String? = null,
    val placeholder: String? = null,
    val importance: String? = null,
    val upperCase: Boolean? = null,
    val regex: String? = null,
    val options: List<SelectOption>? = null,
)
