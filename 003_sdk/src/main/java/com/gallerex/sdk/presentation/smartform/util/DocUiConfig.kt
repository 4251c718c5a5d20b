package com.gallerex.sdk.presentation.smartform.util

/**
 * Derived display settings for a document-upload question.
 */
data class DocUiConfig(
    val allowTwoSides: Boolean,
    val constantType: List<String>,
    val constantCountry: List<String>,
    val constantClassification: List<String>,
    val showTypePicker: Boolean,
    val showCountryPicker: Boolean,
    val showClassificationPicker: Boolean,
    val showDocumentNumber: Boolean,
    // Display-only hint for headers; empty when no constants are set
    val headerSuffix: String
)
