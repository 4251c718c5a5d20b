/*
 * Computes completion fractions between 0 and 1 for a smart form in three ways: up to a position
 * within a section, for a whole section, and across the visible sections. All three use
 * isQuestionAnswered with keys of the form "sectionId.questionId". They also count a non-required
 * question as done when its key is in the skipped set. Form progress gives each visible section
 * equal weight, treating earlier sections as complete and later ones as empty.
 */
package com.gallerex.sdk.presentation.smartform.util

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem

object ProgressCalculator {

    fun calculateProgressUpTo(
        sectionId: String?,
        visibleQuestions: List<QuestionItem>,
        currentVisibleIndex: Int,
        answers: Map<String, String>,
        uploads: Map<String, List<String>>,
        skipped: Set<String>
    ): Float {
        // Without a section id no answer keys can be built, so progress is 0.
        if (sectionId.isNullOrBlank() || visibleQuestions.isEmpty()) return 0f
        // Clamping keeps take() in range: a negative index counts only the first question, and an
        // index past the end counts them all.
        val endIdx = currentVisibleIndex.coerceIn(0, visibleQuestions.lastIndex)
        fun isAnswered(q: QuestionItem): Boolean {
            val key = "$sectionId.${q.questionId}"
            return isQuestionAnswered(key, q, answers, uploads) || (!q.required && skipped.contains(key))
        }
        // Only questions up to the current one are counted, but the divisor is every visible
        // question, so 4 questions, index 1 and both answered give 0.5.
        val numerator = visibleQuestions.take(endIdx + 1).sumOf { if (isAnswered(it)) 1.0 else 0.0 }
        return (numerator / visibleQuestions.size).toFloat().coerceIn(0f, 1f)
    }

    fun calculateSectionProgress(
        sectionId: String?,
        visibleQuestions: List<QuestionItem>,
        answers: Map<String, String>,
        uploads: Map<String, List<String>>,
        skipped: Set<String>
    ): Float {
        if (sectionId.isNullOrBlank() || visibleQuestions.isEmpty()) return 0f
        // Same rule as calculateProgressUpTo, but across every visible question regardless of
        // position.
        val answered = visibleQuestions.sumOf { question ->
            val key = "$sectionId.${question.questionId}"
            if (isQuestionAnswered(key, question, answers, uploads) || (!question.required && skipped.contains(key))) 1.0 else 0.0
        }
        return (answered / visibleQuestions.size).toFloat().coerceIn(0f, 1f)
    }

    fun calculateFormProgress(
        sections: List<SectionItem>,
        visibleSectionsMask: List<Boolean>,
        currentSectionIndex: Int,
        currentQuestionIndexInSection: Int,
        answers: Map<String, String>,
        uploads: Map<String, List<String>>,
        skipped: Set<String>,
        evaluateQuestionVisibility: (QuestionItem) -> Boolean
    ): Float {
        // A section with no mask entry counts as hidden.
        val visibleIndices = sections.indices.filter { visibleSectionsMask.getOrNull(it) == true }
        if (visibleIndices.isEmpty()) return 0f
        // If the current section is hidden, the last visible section before it becomes current:
        // with visible [0, 2, 5] and current 3, position 1 (section 2) is used, and with nothing
        // before it, position 0.
        var currentPos = visibleIndices.indexOf(currentSectionIndex)
        if (currentPos < 0) {
            currentPos = visibleIndices
                .indexOfLast { it < currentSectionIndex }
                .let { if (it < 0) 0 else it }
        }

        val weightPerSection = 1f / visibleIndices.size

        fun isAnswered(q: QuestionItem, sectionId: String): Boolean {
            val key = "$sectionId.${q.questionId}"
            return isQuestionAnswered(key, q, answers, uploads) || (!q.required && skipped.contains(key))
        }

        var total = 0f
        visibleIndices.forEachIndexed { pos, idx ->
            val section = sections[idx]
            // Question visibility comes from the caller's callback, which receives only the
            // question and not its section.
            val questions = section.questions.filter { evaluateQuestionVisibility(it) }
            val sectionProgress = when {
                pos > currentPos -> 0f
                pos < currentPos -> 1f
                else -> {
                    // A current section with no visible questions counts as complete.
                    if (questions.isEmpty()) {
                        1f
                    } else {
                        // With 3 visible sections, the first done and 1 of 2 questions answered in
                        // the current second one at index 1, the total is 1/3 + 0.5/3 = 0.5.
                        val endIdx = currentQuestionIndexInSection.coerceIn(0, questions.lastIndex)
                        val answeredCount = questions
                            .take(endIdx + 1)
                            .count { q -> isAnswered(q, section.sectionId) }
                        answeredCount.toFloat() / questions.size
                    }
                }
            }
            total += sectionProgress * weightPerSection
        }

        return total.coerceIn(0f, 1f)
    }

    // Progress counts a question as answered if typed value, chosen options, or uploaded files exist
    fun isQuestionAnswered(
        scopedKey: String,
        question: QuestionItem,
        answers: Map<String, String>,
        uploadedFileIds: Map<String, List<String>>
    ): Boolean {
        // The component type decides whether the answers map or the uploads map is checked.
        return when (question.component.componentType.type) {
            "multipleChoice", "multiSelectCountry" -> {
                val raw = answers[scopedKey] ?: return false
                // A selection counts if any comma-separated item is non-blank, so " , " is
                // unanswered but "a," is answered.
                raw.split(",").map { it.trim() }.any { it.isNotEmpty() }
            }
            "singleFileUpload", "multipleFilesUpload", "GovernmentIdUpload" -> {
                // Upload types look only at uploaded file ids, so text stored in answers under the
                // same key is ignored.
                val uploads = uploadedFileIds[scopedKey].orEmpty()
                uploads.isNotEmpty()
            }
            else -> {
                val value = answers[scopedKey]
                // Any other type counts when its value is present and not blank.
                !value.isNullOrBlank()
            }
        }
    }
}
