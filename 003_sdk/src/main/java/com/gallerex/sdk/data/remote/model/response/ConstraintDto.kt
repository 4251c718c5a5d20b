/*
 * Serializable holder for one required condition string, with the same shape as Constraint.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ConstraintDto(
    val condition: String
)
