/*
 * Deserializable record of a field's importance, label and tax number formats, where any property
 * missing from the payload defaults to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class FieldImportance(
    val importance: String? = null,
    val contextualLabel: String? = null,
    val formats: List<TaxNumberFormat>? = null
)
