/*
 * Serializable persistence rule: a required method name plus three optional nested sections.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Decoding fails without methodName; omitted sections become null.
 */
@Serializable
data class PersistenceRuleDto(
    val methodName: String,
    val mapTo: MapToDto? = null,
    val constants: PersistenceConstantsDto? = null,
    val visibilityRules: VisibilityRulesDto? = null
)
