/*
 * Autofill settings decoded from JSON. If fields are missing, it is disabled and has no mappings.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AutofillConfig(
    val enabled: Boolean = false,
    val mappings: Map<String, String> = emptyMap()
)
