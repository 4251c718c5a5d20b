/*
 * Carries optional extracted data; a reply lacking extractedData decodes with null instead of
 * failing.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class DocumentAutofillResponseDto(
    val extractedData: ExtractedDataDto? = null
)
