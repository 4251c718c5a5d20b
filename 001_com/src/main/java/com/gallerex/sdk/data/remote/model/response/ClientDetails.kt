package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of these keys may be missing without failing
 * decoding.
 */
@Serializable
data class ClientDetails(
    val firstName: NavData? = null,
    val lastName: NavData? = null,
    val dob: NavData? = null,
    val nationality: NavData? = null,
    val nationalIdentityNumber: NavData? = null
)
