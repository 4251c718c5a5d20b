/*
 * Serializable pair of optional regex and example strings, both defaulting to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TaxNumberFormat(
    val regex: String? = null,
    val example: String? = null,
)
