/*
 * Serializable response pairing a required authorizeUrl with its required state string.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class EIDFTNUrlResponseModel(
    val authorizeUrl: String,
    val state: String,
)
