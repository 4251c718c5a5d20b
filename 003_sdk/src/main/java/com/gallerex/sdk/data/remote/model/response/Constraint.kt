/*
 * Serializable holder for one condition string, which is required, so decoding fails if it is
 * missing.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Constraint(
    val condition: String
)
