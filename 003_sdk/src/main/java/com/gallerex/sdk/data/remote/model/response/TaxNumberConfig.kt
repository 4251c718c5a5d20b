/*
 * Response model for a tax number field's labels, client attributes, importance and accepted
 * formats.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a response that omits any key still decodes.
 */
@Serializable
data class TaxNumberConfig(
    val contextualLabel: String? = null,
    val clientAttribute: String? = null,
    val shortClientAttribute: String? = null,
    val importance: String? = null,
    val formats: List<TaxNumberFormat>? = null
)
