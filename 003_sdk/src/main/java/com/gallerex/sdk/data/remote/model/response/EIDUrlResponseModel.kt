/*
 * Serializable response model carrying a single required redirectUrl string.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class EIDUrlResponseModel(
    val redirectUrl: String
)
