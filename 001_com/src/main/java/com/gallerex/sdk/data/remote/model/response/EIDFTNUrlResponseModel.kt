/*
 * Serializable pair of authorizeUrl and state; both are required because neither has a default.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EIDFTNUrlResponseModel(
    val authorizeUrl: String,
    val state: String
)
