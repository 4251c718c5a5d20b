/*
 * Serializable model whose three fields all default to null, so any may be absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FieldImportance(
    val importance: String? = null,
    val contextualLabel: String? = null,
    val formats: List<TaxNumberFormat>? = null
)
