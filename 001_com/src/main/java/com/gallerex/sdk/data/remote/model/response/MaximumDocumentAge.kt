/*
 * Age limit given as units and value, both optional and null by default.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MaximumDocumentAge(
    val units: String? = null,
    val value: Int? = null
)
