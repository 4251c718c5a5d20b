/*
 * Groups the optional holder, document, full extracted-data and MRZ sections; each one is null
 * when absent from the input.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ExtractedDataDto(
    val holderDetails: HolderDetailsDto? = null,
    val documentDetails: DocumentDetailsDto? = null,
    val allExtractedData: AllExtractedDataDto? = null,
    val mrz: MrzDto? = null
)
