package com.gallerex.sdk.presentation.smartform.session

/**
 * Only countryCode stays nullable; the collections are empty rather than null.
 */
data class SmartFormSessionState(
    val answers: Map<String, Any>,
    val sectionIndex: Int,
    val questionIndex: Int,
    val uploadedDocuments: Map<String, Any>,
    val skippedOptional: Set<String>,
    val countryCode: String?,
)
