package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.presentation.smartform.components.ComponentBase
import com.gallerex.sdk.presentation.smartform.components.CompositeCondition
import com.gallerex.sdk.presentation.smartform.components.SimpleCondition

/**
 * Evaluates SmartForm condition trees.
 * 
 * Uses a state map of form answers (where keys are formatted as `"sectionId.questionId"`) and 
 * recursively evaluates simple operator conditions and logical composite trees:
 * - Equality (`==`, `!=`)
 * - Comparison (`<`, `>`)
 * - Content lookup (`contains`)
 * - Logical composites (`&&`, `||`) combining sub-conditions.
 */
object SmartFormConditionEvaluator {

    /**
     * Evaluate a [ComponentBase] condition node recursively against the current form answers state.
     *
     * @param state The map of all answers entered so far, keyed by `"sectionId.questionId"`.
     * @param condition Either a [SimpleCondition] leaf or a [CompositeCondition] tree.
     * @return True if the rule matches the current form state, False otherwise.
     */
    fun evaluate(state: Map<String, String>, condition: ComponentBase): Boolean =
        when (condition) {
            is SimpleCondition -> evaluateSimple(state, condition)
            is CompositeCondition -> when (condition.operator) {
                "&&" -> condition.conditions.all { evaluate(state, it) }
                "||" -> condition.conditions.any { evaluate(state, it) }
                else -> false
            }
            else -> false
        }

    /**
     * Helper to evaluate basic, single-field comparison logic.
     * For text comparisons, values are trimmed and surrounding single or double quotes are removed.
     */
    private fun evaluateSimple(state: Map<String, String>, condition: SimpleCondition): Boolean {
        // A field with no answer fails every operator, including "!=".
        val fieldValue = state[condition.field] ?: return false
        // Strips outer whitespace, then one pair of single quotes, then one pair of double quotes,
        // e.g. " 'yes' " becomes "yes".
        fun clean(x: String) = x.trim().removeSurrounding("'").removeSurrounding("\"")
        // Unknown operators evaluate to false; composite nodes with unknown operators also
        // evaluate to false.
        return when (condition.operator) {
            "==" -> clean(fieldValue) == clean(condition.value)
            "!=" -> clean(fieldValue) != clean(condition.value) && fieldValue.isNotEmpty()
            "<" -> fieldValue.toDoubleOrNull()?.let { v ->
                condition.value.toDoubleOrNull()?.let { rhs -> v < rhs }
            } ?: false
            ">" -> fieldValue.toDoubleOrNull()?.let { v ->
                condition.value.toDoubleOrNull()?.let { rhs -> v > rhs }
            } ?: false
            "contains" -> clean(fieldValue).contains(clean(condition.value))
            else -> false
        }
    }
}
