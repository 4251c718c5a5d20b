/*
 * Turns a question's persistence rule into a DocUiConfig. The injected codec parses each constant
 * into a value list. Each non-empty constant hides its picker and appears in the header suffix
 * instead. The visibility rules switch on the optional pickers and the document-number field.
 */
package com.gallerex.sdk.presentation.smartform.util

import com.gallerex.sdk.data.remote.model.response.QuestionItem

class DocUiConfigFactory(private val codec: SmartFormCodec) {
    fun buildDocUiConfig(question: QuestionItem): DocUiConfig {
        val rules = question.persistenceRule.visibilityRules
        val constants = question.persistenceRule.constants

        // With no visibility rules, every flag that depends on a rule defaults to false.
        val allowTwoSides = rules?.allowTwoSides ?: false

        // Parse constants into value lists
        val typeConst = codec.parseConstants(constants?.type)
        val countryConst = codec.parseConstants(constants?.country)
        val classConst = codec.parseConstants(constants?.classification)

        // When a constant has at least one value, that picker is NOT shown
        val showTypePicker = typeConst.isEmpty()
        val showCountryPicker = countryConst.isEmpty() && (rules?.country == true)
        val showClassPicker = classConst.isEmpty() && (rules?.classification == true)
        val showDocNumber = rules?.documentNumber == true

        val hintParts = buildList {
            if (typeConst.isNotEmpty()) add(typeConst.joinToString(" / "))
            if (countryConst.isNotEmpty()) add(countryConst.joinToString(" / "))
            if (classConst.isNotEmpty()) add(classConst.joinToString(" / "))
        }
        // Values within a constant are joined by " / " and constants by " • ", so type [A, B] and
        // country [X] give " (A / B • X)".
        val headerSuffix = if (hintParts.isEmpty()) "" else " (${hintParts.joinToString(" • ")})"

        return DocUiConfig(
            allowTwoSides = allowTwoSides,
            constantType = typeConst,
            constantCountry = countryConst,
            constantClassification = classConst,
            showTypePicker = showTypePicker,
            showCountryPicker = showCountryPicker,
            showClassificationPicker = showClassPicker,
            showDocumentNumber = showDocNumber,
            headerSuffix = headerSuffix
        )
    }
}
