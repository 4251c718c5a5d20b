/*
 * Computes form completion as fractions from 0 to 1, for one section or for the whole form.
 * Answers, uploads and skipped entries are looked up by the key "sectionId.questionId". A question
 * counts as done when isQuestionComplete holds or, if it is optional, when its key is in skipped.
 * Section results divide the done count by all visible questions, and overallProgress gives each
 * visible section an equal weight.
 */
package com.gallerex.sdk.presentation.smartform.util

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.QuestionVisibilityPredicate

internal object FormProgress {

    /** Progress *up to and including* currentIndex question in the section. */
    fun sectionProgressUpTo(
        sectionId: String?,
        visibleQuestions: List<QuestionItem>,
        currentIndex: Int,
        answers: Map<String, String>,
        uploads: Map<String, List<Any>>,
        skipped: Set<String>
    ): Float {
        if (sectionId.isNullOrBlank() || visibleQuestions.isEmpty()) return 0f
        // Clamping keeps out-of-range indexes usable: -1 counts only the first question, and an
        // index past the end counts all of them. The denominator stays the full visible list, so
        // with 5 questions, index 1 and both counted ones done, the result is 0.4.
        val upto = visibleQuestions.take(currentIndex.coerceIn(0, visibleQuestions.lastIndex) + 1)
        var completed = 0.0
        upto.forEach { q ->
            val key = "${sectionId}.${q.questionId}"
            if (isQuestionComplete(key, q, answers, uploads) || (!q.required && key in skipped)) {
                completed += 1.0
            }
        }
        return (completed / visibleQuestions.size.toDouble()).toFloat().coerceIn(0f, 1f)
    }

    fun sectionProgress(
        sectionId: String?,
        visibleQuestions: List<QuestionItem>,
        answers: Map<String, String>,
        uploads: Map<String, List<Any>>,
        skipped: Set<String>
    ): Float {
        // Same rule as sectionProgressUpTo, but every visible question is counted whatever the
        // current position.
        if (sectionId.isNullOrBlank() || visibleQuestions.isEmpty()) return 0f
        val total = visibleQuestions.size.toDouble()
        var completed = 0.0
        visibleQuestions.forEach { q ->
            val key = "${sectionId}.${q.questionId}"
            if (isQuestionComplete(key, q, answers, uploads) || (!q.required && key in skipped)) {
                completed += 1.0
            }
        }
        return (completed / total).toFloat().coerceIn(0f, 1f)
    }

    fun overallProgress(
        sections: List<SectionItem>,
        visibleSectionsMask: List<Boolean>,
        activeSectionIndex: Int,
        currentQuestionIndex: Int,
        answers: Map<String, String>,
        uploads: Map<String, List<Any>>,
        skipped: Set<String>,
        evaluateQuestionVisibility: QuestionVisibilityPredicate
    ): Float {
        // A missing or false mask entry hides its section, so a mask shorter than the section list
        // hides the tail.
        val visibleSectionIndices = sections.indices.filter { visibleSectionsMask.getOrNull(it) == true }
        if (visibleSectionIndices.isEmpty()) return 0f
        // If the active section is hidden, the last visible section before it is treated as
        // active, or the first visible one if none comes before it. Example: visible [0, 2, 4]
        // with active 3 gives position 1.
        val activeVisibleIdx = visibleSectionIndices.indexOf(activeSectionIndex)
            .takeIf { it >= 0 }
            ?: visibleSectionIndices.indexOfLast { it < activeSectionIndex }.coerceAtLeast(0)

        // Each visible section adds an equal share, so with 4 visible sections a finished one adds
        // 0.25.
        val weightPerSection = 1f / visibleSectionIndices.size
        var total = 0f

        visibleSectionIndices.forEachIndexed { iVisible, sIdx ->
            val sec = sections[sIdx]
            val visibleQs = sec.questions.filter { q -> evaluateQuestionVisibility.invoke(q) }
            // Sections before the active one count as complete and those after it as empty,
            // whatever their answers.
            val fraction = when {
                iVisible < activeVisibleIdx -> 1f
                iVisible > activeVisibleIdx -> 0f
                else -> {
                    // An active section with no visible questions counts as fully done.
                    if (visibleQs.isEmpty()) 1f else {
                        val upto = visibleQs.take(currentQuestionIndex.coerceIn(0, visibleQs.lastIndex) + 1)
                        val completed = upto.count { q ->
                            val key = "${sec.sectionId}.${q.questionId}"
                            isQuestionComplete(key, q, answers, uploads) || (!q.required && key in skipped)
                        }.toFloat()
                        completed / visibleQs.size.toFloat()
                    }
                }
            }
            total += weightPerSection * fraction
        }
        return total.coerceIn(0f, 1f)
    }

    fun isQuestionComplete(
        key: String,
        question: QuestionItem,
        answers: Map<String, String>,
        uploads: Map<String, List<Any>>
    ): Boolean {
        // Choice answers are stored as comma-separated text and count only if some entry is
        // non-blank, so " , " is incomplete. Upload types look in uploads instead of answers, and
        // every other type needs non-blank text.
        return when (question.component.componentType.type) {
            "multipleChoice", "multiSelectCountry" ->
                answers[key]?.split(",")?.map { it.trim() }?.any { it.isNotEmpty() } == true

            "multipleFilesUpload", "singleFileUpload" ->
                uploads[key]?.isNotEmpty() == true

            else -> {
                val v = answers[key]?.trim()
                !v.isNullOrEmpty()
            }
        }
    }
}
