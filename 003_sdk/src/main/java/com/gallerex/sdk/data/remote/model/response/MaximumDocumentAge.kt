/*
 * Serializable response model pairing an optional age value with its units string, both null when
 * absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class MaximumDocumentAge(
    val units: String? = null,
    val value: Int? = null,
)
