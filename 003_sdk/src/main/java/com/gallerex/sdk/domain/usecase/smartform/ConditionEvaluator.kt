/*
 * Decides whether a condition holds for a form state that maps field names to string answers. A
 * SimpleCondition compares one field's answer with a literal. A CompositeCondition combines its
 * children by calling evaluate recursively: with no children, && gives true and || gives false.
 * Any other operator or component type yields false.
 */
package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.presentation.smartform.components.ComponentBase
import com.gallerex.sdk.presentation.smartform.components.CompositeCondition
import com.gallerex.sdk.presentation.smartform.components.SimpleCondition

/**
 * Evaluates conditions against the current form state.
 */
object ConditionEvaluator {

    fun evaluate(state: Map<String, String>, condition: ComponentBase): Boolean {
        return when (condition) {
            is SimpleCondition -> {
                val raw = condition.value.trim()
                // A literal "null" tests presence instead of value: "==" is true when the field is
                // missing or blank, "!=" when it holds non-blank text, and other operators are
                // false.
                if (raw == "null") {
                    val hasValue = !state[condition.field].isNullOrBlank()
                    return when (condition.operator) {
                        "==" -> !hasValue
                        "!=" -> hasValue
                        else -> false
                    }
                }

                val current = state[condition.field]
                // For ==, != and contains, both sides are trimmed and lose one pair of surrounding
                // single quotes and then one of double quotes, so 'yes' equals yes. "!=" treats a
                // missing field as empty text. "<" and ">" are false unless both sides parse as
                // doubles, e.g. "30" < "40" is true.
                when (condition.operator) {
                    "==" -> current?.trim()?.removeSurrounding("'")?.removeSurrounding("\"") ==
                        condition.value.trim().removeSurrounding("'").removeSurrounding("\"")
                    "!=" -> (current ?: "").trim().removeSurrounding("'").removeSurrounding("\"") !=
                        condition.value.trim().removeSurrounding("'").removeSurrounding("\"")
                    "<" -> current != null && current.toDoubleOrNull() != null && condition.value.toDoubleOrNull() != null &&
                        current.toDouble() < condition.value.toDouble()
                    ">" -> current != null && current.toDoubleOrNull() != null && condition.value.toDoubleOrNull() != null &&
                        current.toDouble() > condition.value.toDouble()
                    "contains" -> current != null && current.trim().removeSurrounding("'").removeSurrounding("\"")
                        .contains(condition.value.trim().removeSurrounding("'").removeSurrounding("\""))
                    else -> false
                }
            }

            is CompositeCondition -> when (condition.operator) {
                "&&" -> condition.conditions.all { evaluate(state, it) }
                "||" -> condition.conditions.any { evaluate(state, it) }
                else -> false
            }
            else -> false
        }
    }
}
