/*
 * Serializable response model holding one required condition string; kotlinx decoding fails when
 * that field is missing.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ConstraintDto(
    val condition: String,
)
