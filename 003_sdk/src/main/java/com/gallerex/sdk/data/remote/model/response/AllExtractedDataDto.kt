/*
 * Carries optional visual and MRZ data, each null when absent from the JSON.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AllExtractedDataDto(
    val visual: VisualDto? = null,
    val mrz: VisualMrzDto? = null
)
