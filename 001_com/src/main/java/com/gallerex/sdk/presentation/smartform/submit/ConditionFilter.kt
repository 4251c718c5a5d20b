package com.gallerex.sdk.presentation.smartform.submit

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.domain.usecase.smartform.SmartFormConditionEvaluator
import com.gallerex.sdk.presentation.smartform.components.ConditionParser

/**
 * Filters answers at submit-time based on conditional constraints.
 */
internal class ConditionFilter(
    private val evaluateConditionUseCase: SmartFormConditionEvaluator
) {

    fun visibleAnswers(
        schema: SmartFormData?,
        answers: Map<String, Any?>
    ): Map<String, Any?> {
        // If no schema yet, submit everything collected by the form
        schema ?: return answers

        // Conditions are checked against every collected answer, including ones that end up
        // filtered out.
        val eligible = HashMap<String, Any?>(answers)
        val eligibleQuestionPaths = mutableSetOf<String>()

        schema.sections.forEach { section ->
            val sectionEligible = isConditionMet(constraint = section.constraint, values = eligible)
            // Questions in a section whose condition fails are never checked, so none of their
            // answers survive.
            if (!sectionEligible) return@forEach
            section.questions.forEach { question ->
                if (isConditionMet(question.constraint, eligible)) {
                    eligibleQuestionPaths += "${section.sectionId}.${question.questionId}"
                }
            }
        }

        // Keep only answers whose keys start with an eligible question path (strict eligibility)
        val strict = answers.filterKeys { key ->
            eligibleQuestionPaths.any { eligiblePath ->
                key == eligiblePath || key.startsWith("$eligiblePath.")
            }
        }

        return strict
    }

    @Suppress("TooGenericExceptionCaught")
    private fun isConditionMet(constraint: Constraint?, values: HashMap<String, Any?>): Boolean {
        // If no constraint is present, do not hide anything - treat as eligible.
        if (constraint == null) return true

        // A condition that fails to parse or evaluate counts as not met, so its answers are left
        // out instead of aborting the submit.
        return try {
            val node = ConditionParser.parse(constraint.condition)
            evaluateConditionUseCase.evaluate(values.mapValues { it.value?.toString().orEmpty() }, node)
        } catch (e: Throwable) {
            false
        }
    }
}
