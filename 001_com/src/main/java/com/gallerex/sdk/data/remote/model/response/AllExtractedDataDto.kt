/*
 * Serializable holder for optional visual and MRZ extracted data, both defaulting to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AllExtractedDataDto(
    val visual: VisualDto? = null,
    val mrz: VisualMrzDto? = null
)
