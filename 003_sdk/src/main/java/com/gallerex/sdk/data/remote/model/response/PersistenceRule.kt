/*
 * Serializable holder pairing a field name with optional mapping, method name, constants and
 * visibility rules.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to the defaults: an empty field and null for everything else.
 */
@Serializable
internal data class PersistenceRule(
    val field: String = "",
    val mapTo: MapTo? = null,
    val methodName: String? = null,
    val constants: PersistenceConstants? = null,
    val visibilityRules: VisibilityRules? = null,
)
