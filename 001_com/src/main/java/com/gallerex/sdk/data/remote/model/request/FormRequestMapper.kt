/*
 * Turns a form's sections plus the user's text and file answers into a FormResultRequest.
 * buildForm walks each section's questions and looks up answers under a "sectionId.questionId"
 * key. It builds a typed answer whose type name comes from toApiTypeName. Text answers go through
 * toJsonElement, which reshapes dates and multi-value answers by that type name, while file
 * answers become a JSON array of encoded DocumentData.
 */
package com.gallerex.sdk.data.remote.model.request

import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.domain.DateAndPhoneFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal object FormRequestMapper {

    /**
     * Encodes DocumentData values for file answers, using "type" as the class discriminator field
     * name.
     */
    val json = Json { classDiscriminator = "type" }

    /**
     * Sections are keyed by sectionId, so a repeated sectionId keeps only the last section. Within
     * a section, a question with neither a file answer nor a text answer is dropped.
     */
    fun buildForm(
        formId: String,
        formSections: List<SectionItem>,
        answers: Map<String, String>,
        fileAnswers: Map<String, List<DocumentData>>
    ): FormResultRequest {
        val sections = formSections.associate { section ->
            section.sectionId to FormSectionResultRequest(
                answers = section.questions.mapNotNull { question ->
                    // Answers are keyed by "<sectionId>.<questionId>"
                    val key = "${section.sectionId}.${question.questionId}"
                    val fileAnswerList = fileAnswers[key]

                    // A file answer takes precedence over a text answer stored under the same key.
                    if (fileAnswerList != null) {
                        val apiType = question.component.type.toApiTypeName()
                        // Even a single file is sent inside an array.
                        val jsonList: List<JsonElement> = fileAnswerList.map { data ->
                            json.encodeToJsonElement(DocumentData.serializer(), data)
                        }
                        return@mapNotNull question.questionId to QuestionAnswerRequest(
                            answer = JsonArray(jsonList),
                            type = apiType
                        )
                    } else {
                        val answerStr = answers[key] ?: return@mapNotNull null
                        val apiType = question.component.type.toApiTypeName()
                        val answerElement = answerStr.toJsonElement(apiType)
                        question.questionId to QuestionAnswerRequest(
                            answer = answerElement,
                            type = apiType
                        )
                    }
                }.toMap()
            )
        }

        return FormResultRequest(
            formId = formId,
            sections = sections
        )
    }

    /**
     * Only the type names listed here change the value. For example, "A, B,,C" as MultipleChoice
     * becomes ["A","B","C"], while the same text as ShortAnswer stays one string.
     */
    private fun String.toJsonElement(apiType: String): JsonElement = when (apiType) {
        "Date" -> JsonPrimitive(DateAndPhoneFormatter.convertSlashDate(this, isDateTime = false))
        "DateTime" -> JsonPrimitive(DateAndPhoneFormatter.convertSlashDate(this, isDateTime = true))
        "MultipleChoice",
        "MultiSelectCountry" -> JsonArray(
            split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { JsonPrimitive(it) }
        )
        else -> JsonPrimitive(this)
    }

    /**
     * The when is exhaustive over ComponentType, so a new constant fails to compile until it is
     * mapped. The names "Date", "DateTime", "MultipleChoice" and "MultiSelectCountry" must match
     * the cases in toJsonElement.
     */
    fun ComponentType.toApiTypeName(): String = when (this) {
        ComponentType.SHORT_ANSWER -> "ShortAnswer"
        ComponentType.PARAGRAPH -> "Paragraph"
        ComponentType.SINGLE_CHOICE -> "SingleChoice"
        ComponentType.MULTI_CHOICE -> "MultipleChoice"
        ComponentType.PHONE_NUMBER -> "PhoneNumber"
        ComponentType.EMAIL -> "Email"
        ComponentType.DATE -> "Date"
        ComponentType.DATE_TIME -> "DateTime"
        ComponentType.COUNTRY -> "Country"
        ComponentType.DROPDOWN -> "DropDown"
        ComponentType.SINGLE_FILE_UPLOAD -> "FileUpload"
        ComponentType.MULTI_FILES_UPLOAD -> "MultiFileUpload"
        ComponentType.MULTI_SELECT_COUNTRY -> "MultiSelectCountry"
        ComponentType.SIGNATURE -> "Signature"
        ComponentType.GOVERNMENT_ID_UPLOAD -> "GovernmentIdUpload"
        ComponentType.CURRENT_COUNTRY -> "CurrentCountryCapture"
        ComponentType.CURRENT_IP_ADDRESS -> "CurrentIpAddressCapture"
        ComponentType.NONE -> "None"
    }
}
