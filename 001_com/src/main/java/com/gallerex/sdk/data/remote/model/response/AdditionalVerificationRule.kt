/*
 * Declares the response model pairing a verification rule's type with its mode.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalVerificationRule (
    val type : String,
    val mode : String,
)
