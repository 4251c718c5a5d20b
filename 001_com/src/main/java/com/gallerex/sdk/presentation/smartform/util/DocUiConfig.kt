/*
 * Holds the settings that decide which document pickers and fields a form shows, plus its fixed
 * values and header suffix.
 */
package com.gallerex.sdk.presentation.smartform.util

data class DocUiConfig(
    val allowTwoSides: Boolean,
    val constantType: List<String>,
    val constantCountry: List<String>,
    val constantClassification: List<String>,
    val showTypePicker: Boolean,
    val showCountryPicker: Boolean,
    val showClassificationPicker: Boolean,
    val showDocumentNumber: Boolean,
    val headerSuffix: String
)
