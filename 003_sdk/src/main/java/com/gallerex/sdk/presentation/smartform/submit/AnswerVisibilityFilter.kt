package com.gallerex.sdk.presentation.smartform.submit

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.domain.usecase.smartform.SmartFormConditionEvaluator as ConditionEvaluator
import com.gallerex.sdk.presentation.smartform.components.ConditionParser

/**
 * Applies constraint-based filtering so answers tied to a hidden section or question are
 * left out of the submitted answers.
 *
 * Constraint evaluation is consolidated through [isConstraintMet], used by [visibleQuestionKeys].
 */
internal class AnswerVisibilityFilter(evaluateConditionUseCase: ConditionEvaluator) {

    /** Returns only answers whose owning section and question constraints are satisfied. */
    fun filterAnswers(
        data: SmartFormData?,
        answers: Map<String, Any?>
    ): Map<String, Any?> {
        // Without form data no filtering is possible, so all answers pass through unchanged.
        if (data == null) return answers
        val visibleKeys = visibleQuestionKeys(data, answers)
        // A key counts as visible when it equals a visible key or extends it with a dot, so
        // "s1.q1.sub" passes for "s1.q1" but "s1.q10" does not.
        return answers.filterKeys { key ->
            visibleKeys.any { visible ->
                key == visible || key.startsWith("$visible.")
            }
        }
    }

    /**
     * Returns the set of `sectionId.questionId` keys whose section and question constraints
     * evaluate to true given [answers].
     */
    fun visibleQuestionKeys(data: SmartFormData?, answers: Map<String, Any?>): Set<String> {
        if (data == null) return emptySet()
        // Copies answers into a HashMap because isConstraintMet takes that type.
        val currentAnswers = HashMap(answers)
        return buildSet {
            data.sections.forEach { section ->
                if (!isConstraintMet(section.constraint, currentAnswers)) return@forEach
                section.questions.forEach { question ->
                    if (!isConstraintMet(question.constraint, currentAnswers)) return@forEach
                    add("${section.sectionId}.${question.questionId}")
                }
            }
        }
    }

    /** Returns true if [constraint] is absent or its parsed condition evaluates to true. */
    fun isConstraintMet(
        constraint: Constraint?,
        answers: HashMap<String, Any?>
    ): Boolean {
        if (constraint == null) return true
        // A condition that fails to parse or evaluate counts as not met, hiding its section or
        // question instead of throwing.
        return runCatching {
            ConditionEvaluator.evaluate(answers.mapValues { it.value?.toString().orEmpty() }, ConditionParser.parse(constraint.condition))
        }.getOrDefault(false)
    }
}
