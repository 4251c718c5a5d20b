/*
 * One accepted tax number format, pairing a regex pattern with an example value.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TaxNumberFormat(
    val regex: String? = null,
    val example: String? = null
)
