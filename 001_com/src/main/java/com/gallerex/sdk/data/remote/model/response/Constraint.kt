/*
 * Serializable holder for one condition string, which must be present when decoded.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class Constraint(
    val condition: String
)
