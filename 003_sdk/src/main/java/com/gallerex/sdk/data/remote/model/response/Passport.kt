/*
 * Serializable model shaped like the identity-card one: enabled defaults to null when not
 * supplied.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Passport(
    val enabled: Boolean? = null
)
