/*
 * Nullable twin of VisibilityRules: a flag absent from decoded input stays null, so a missing
 * value can be told apart from an explicit false.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class VisibilityRulesDto(
    val country: Boolean? = null,
    val classification: Boolean? = null,
    val documentNumber: Boolean? = null,
    val allowTwoSides: Boolean? = null,
)
