/*
 * Serializable response model for tax identification number metadata; nullable but, unlike
 * questions, without a default.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TaxInformation(
    val tax_identification_number: FieldMeta?
)
