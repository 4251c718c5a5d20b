/*
 * Serializable holder for an IP address and country, each null when its key is absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SessionContextIpDto(
    val address: String? = null,
    val country: String? = null
)
