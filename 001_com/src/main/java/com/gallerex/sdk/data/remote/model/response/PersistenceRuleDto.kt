/*
 * Serializable persistence rule that requires methodName and has optional mapping, constants and
 * visibility rules, each defaulting to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PersistenceRuleDto(
    val methodName: String,
    val mapTo: MapToDto? = null,
    val constants: PersistenceConstantsDto? = null,
    val visibilityRules: VisibilityRulesDto? = null
)
