/*
 * Session context body whose nested ip object stays null when the key is omitted.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SessionContextResponseDto(
    val ip: SessionContextIpDto? = null
)
