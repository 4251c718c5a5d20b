/*
 * Turns condition strings such as "age > 18 && name == 'Bob'" into condition objects. parse splits
 * on the first logical operator it finds and sends each piece to parseSimpleCondition, which uses
 * one regex to pull out the field, operator and value.
 */
package com.gallerex.sdk.presentation.smartform.components

import kotlin.text.Regex

object ConditionParser {
    val logicalOperators = listOf("&&", "||")
    /**
     * The field is a lazy run of word characters, spaces or dots. The value is single-quoted text,
     * double-quoted text with escaped quotes, or a bare run of word characters, spaces or dots.
     */
    val conditionPattern = Regex("""([\w\s.]+?)\s*(==|!=|>|<|contains)\s*('.*?'|"(\\\"|[^"])*"|[\w\s.]+)""")

    fun parse(conditionString: String): ComponentBase {
        // Check for compound conditions first
        for (operator in logicalOperators) {
            // "&&" is checked before "||", so a string that contains both is split only on "&&".
            if (conditionString.contains(operator)) {
                // parseSimpleCondition throws on a piece it cannot match, so that piece is not
                // dropped.
                val conditions = conditionString.split(operator).mapNotNull { parseSimpleCondition(it.trim()) }
                return CompositeCondition(operator, conditions)
            }
        }

        // If no compound operators found, parse as a simple condition
        return parseSimpleCondition(conditionString)
    }

    fun parseSimpleCondition(conditionString: String): SimpleCondition {
        // find searches rather than matching the whole string, so text around the first match is
        // ignored.
        val match = conditionPattern.find(conditionString)
            ?: throw IllegalArgumentException("Invalid condition format: $conditionString")

        // Only the first three groups are taken, and trim removes only whitespace, so name ==
        // 'Bob' yields the value 'Bob' with its quotes.
        val (fieldName, operator, value) = match.destructured
        return SimpleCondition(fieldName.trim(), operator.trim(), value.trim())
    }
}
