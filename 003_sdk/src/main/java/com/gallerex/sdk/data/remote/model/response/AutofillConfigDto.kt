/*
 * Serializable model with an optional enabled flag and nested string-to-string mappings, each left
 * null when missing from the decoded payload.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AutofillConfigDto(
    val enabled:  Boolean?                     = null,
    val mappings: Map<String, Map<String,String>>? = null,
)
