/*
 * Describes one persistence rule; every property has a default, so absent keys still decode.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PersistenceRule(
    val field: String = "",
    val mapTo: MapTo? = null,
    val methodName: String? = null,
    val constants: PersistenceConstants? = null,
    val visibilityRules: VisibilityRules? = null,
)
