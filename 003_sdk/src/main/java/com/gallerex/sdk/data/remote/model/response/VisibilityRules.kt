/*
 * Serializable holder of four Boolean flags; any flag absent from decoded input falls back to
 * false.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class VisibilityRules(
    val country: Boolean = false,
    val classification: Boolean = false,
    val documentNumber: Boolean = false,
    val allowTwoSides: Boolean = false
)
