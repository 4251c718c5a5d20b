/*
 * Decoded tax number settings, including a list of TaxNumberFormat entries. Every field defaults
 * to null, so missing keys decode as null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TaxNumberConfig(
    val contextualLabel: String? = null,
    val clientAttribute: String? = null,
    val shortClientAttribute: String? = null,
    val importance: String? = null,
    val formats: List<TaxNumberFormat>? = null,
)
