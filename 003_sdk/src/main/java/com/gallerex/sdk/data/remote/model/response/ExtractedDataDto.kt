package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * API DTO: extracted document data (holderDetails, documentDetails, allExtractedData, mrz).
 * Serialization names match the property names (camelCase).
 */
@Serializable
data class ExtractedDataDto(
    val holderDetails: HolderDetailsDto? = null,
    val documentDetails: DocumentDetailsDto? = null,
    val allExtractedData: AllExtractedDataDto? = null,
    val mrz: MrzDto? = null,
)
