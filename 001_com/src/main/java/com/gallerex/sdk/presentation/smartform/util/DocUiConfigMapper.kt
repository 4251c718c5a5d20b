/*
 * Turns a question's persistence rule into a DocUiConfig. Each constant string is split into a
 * list, and a non-empty list fixes that value. A fixed value hides its picker and is added to the
 * header suffix instead. Missing rule objects or flags are read as false.
 */
package com.gallerex.sdk.presentation.smartform.util

import com.gallerex.sdk.data.remote.model.response.PersistenceConstants
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.VisibilityRules

class DocUiConfigMapper(
    @Suppress("UNUSED_PARAMETER") codec: StringListParser,
) {
    fun toDocUiConfig(question: QuestionItem): DocUiConfig {
        val v: VisibilityRules? = question.persistenceRule.visibilityRules
        val c: PersistenceConstants? = question.persistenceRule.constants

        // A null rule set or a null flag both count as false, so two sides are allowed only when
        // the flag is explicitly true.
        val allowTwoSides = v?.allowTwoSides == true
        val cType = StringListParser.parseList(c?.type)
        val cCountry = StringListParser.parseList(c?.country)
        val cClass = StringListParser.parseList(c?.classification)

        // The type picker depends only on whether a type constant exists. Country and
        // classification also need their visibility flag to be true.
        val showType = cType.isEmpty()
        val showCountry = cCountry.isEmpty() && (v?.country == true)
        val showClass = cClass.isEmpty() && (v?.classification == true)
        val showDocNum = (v?.documentNumber == true)

        // Example: type "ID, Passport" and country "US" give the parts "ID / Passport" and "US",
        // so the suffix becomes " (ID / Passport • US)".
        val suffixParts = mutableListOf<String>().apply {
            if (cType.isNotEmpty()) add(cType.joinToString(" / "))
            if (cCountry.isNotEmpty()) add(cCountry.joinToString(" / "))
            if (cClass.isNotEmpty()) add(cClass.joinToString(" / "))
        }
        // The suffix starts with a space so it can be appended directly to a header. It is empty
        // when nothing is fixed.
        val headerSuffix = if (suffixParts.isEmpty()) "" else " (${suffixParts.joinToString(" • ")})"

        return DocUiConfig(
            allowTwoSides = allowTwoSides,
            constantType = cType,
            constantCountry = cCountry,
            constantClassification = cClass,
            showTypePicker = showType,
            showCountryPicker = showCountry,
            showClassificationPicker = showClass,
            showDocumentNumber = showDocNum,
            headerSuffix = headerSuffix
        )
    }
}
