/*
 * Turns the answers given across a form's sections into a FormSubmission, keyed first by section
 * id and then by question id. buildFormSubmission walks every section and question. The
 * per-question helper looks up the path "sectionId.questionId" in both answer maps and in the
 * visible-path set. Each answer becomes a JSON element whose shape depends on the question's API
 * type: an array for file lists and multi-value choices, a formatted string for dates, and a plain
 * string otherwise.
 */
package com.gallerex.sdk.data.remote.model.request

import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.domain.DateUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Maps form session data into the final submission payload.
 */
internal object FormRequestMapper {
    /**
     * encodeDefaults makes default-valued properties of each UploadedDocumentValue appear in the
     * encoded file answer.
     */
    private val json = Json { encodeDefaults = true }

    fun buildFormSubmission(
        formId: String,
        formSections: List<SectionItem>,
        answers: Map<String, String>,
        fileAnswers: Map<String, List<UploadedDocumentValue>>,
        visiblePaths: Set<String>,
    ): FormSubmission {
        // associate keeps the last section when two share a sectionId, and toMap likewise keeps
        // the last question for a repeated questionId. Questions mapped to null are dropped, so a
        // section can end up with an empty questions map.
        val sections = formSections.associate { section ->
            section.sectionId to FormSectionResultRequest(
                questions = section.questions.mapNotNull { question ->
                    question.toQuestionKeyValuePair(section.sectionId, answers, fileAnswers, visiblePaths)
                }.toMap()
            )
        }
        return FormSubmission(formId, sections)
    }

    /**
     * Builds the answer entry for this question, keyed by its question id.
     * File answers take precedence over text answers; a visible question without an answer
     * gets an empty value. Returns `null` when the question is left out of the payload.
     */
    private fun QuestionItem.toQuestionKeyValuePair(
        sectionId: String,
        answers: Map<String, String>,
        fileAnswers: Map<String, List<UploadedDocumentValue>>,
        visiblePaths: Set<String>,
    ): Pair<String, QuestionAnswerRequest>? {
        // This path format is shared by the keys of answers, fileAnswers and visiblePaths. For
        // example, section "s1" and question "q2" give "s1.q2".
        val path = "$sectionId.$questionId"
        val apiQuestionType = component.componentType.toApiQuestionType().value
        // Presence is tested with != null, so an empty string or an empty list still counts as an
        // answer.
        val hasFileAnswer = fileAnswers[path] != null
        val hasTextAnswer = answers[path] != null
        val isVisible = path in visiblePaths
        return when {
            hasFileAnswer -> {
                // The !! holds because hasFileAnswer was just checked against the same map.
                val array = JsonArray(fileAnswers[path]!!.map { json.encodeToJsonElement(it) })
                questionId to QuestionAnswerRequest(array, apiQuestionType)
            }
            hasTextAnswer -> {
                val value = answers.getValue(path)
                // For example, a MultipleChoice value "a, b,,c " becomes ["a","b","c"]: it is
                // split on commas, each part is trimmed, and empty parts are dropped.
                val answerElement = when (apiQuestionType) {
                    "Date" -> JsonPrimitive(DateUtils.formatDateValue(value, includeTime = false))
                    "DateTime" -> JsonPrimitive(DateUtils.formatDateValue(value, includeTime = true))
                    "MultipleChoice", "MultiSelectCountry" ->
                        JsonArray(value.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { JsonPrimitive(it) })
                    else -> JsonPrimitive(value)
                }
                questionId to QuestionAnswerRequest(answerElement, apiQuestionType)
            }
            // Reached only when there is no answer of either kind. Hidden questions and NONE
            // components return null here.
            isVisible && component.componentType != ComponentType.NONE -> {
                // List-shaped components get an empty array, so the empty value has the same JSON
                // shape as a real answer.
                val emptyElement = when (component.componentType) {
                    ComponentType.DROPDOWN_MULTIPLECHOICE,
                    ComponentType.DROPDOWN_MULTISELECTCOUNTRY,
                    ComponentType.MULTI_FILE_UPLOAD,
                    ComponentType.SINGLE_FILE_UPLOAD,
                    ComponentType.GOVERNMENT_FILE_UPLOAD -> JsonArray(emptyList())
                    else -> JsonPrimitive("")
                }
                questionId to QuestionAnswerRequest(emptyElement, apiQuestionType)
            }
            else -> null
        }
    }

}
