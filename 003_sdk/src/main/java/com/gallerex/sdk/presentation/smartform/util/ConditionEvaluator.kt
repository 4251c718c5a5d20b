/*
 * Evaluates a condition expression against a map of field values: Tokenizer splits the text,
 * Parser builds a Marker tree, and evaluateNode walks that tree recursively. A ParseException,
 * including one for leftover tokens, makes the whole condition false instead of propagating.
 */
package com.gallerex.sdk.presentation.smartform.util

object ConditionEvaluator {
    fun evaluate(expression: String, context: Map<String, String>): Boolean {
        return try {
            val tokens = Tokenizer(expression).tokenize()
            val parser = Parser(tokens)
            val ast = parser.parseExpression()
            // The parser can stop before the end, so any unconsumed token means the expression was
            // only partly read and is rejected.
            if (parser.position != tokens.size) throw ParseException("Trailing tokens")
            evaluateNode(ast, context)
        } catch (e: ParseException) {
            // Invalid condition => treat as false
            false
        }
    }

    /**
     * Or and AndCondition short-circuit, so the right side is evaluated only when the left does
     * not settle the result; any other node type is false.
     */
    fun evaluateNode(node: Marker, values: Map<String, String>): Boolean = when (node) {
        is Or -> evaluateNode(node.l, values) || evaluateNode(node.r, values)
        is AndCondition -> evaluateNode(node.left, values) && evaluateNode(node.right, values)
        is Compare -> {
            // A missing field and a blank value are treated alike: with the field unset, "==
            // empty" is true and "!= empty" is false, and any other operator gives false.
            if (node.operand is EmptyOperand) {
                val r = values[node.field]
                val isNonEmpty = !r.isNullOrBlank()
                when (node.op) {
                    "==" -> !isNonEmpty
                    "!=" -> isNonEmpty
                    else -> false
                }
            } else {
                // For every other operand a missing field makes the comparison false, "!="
                // included.
                val raw = values[node.field] ?: return false
                when (node.op) {
                    "==" -> compareOperand(node.operand, raw) == true
                    "!=" -> compareOperand(node.operand, raw) == false
                    "contains" -> when (val operand = node.operand) {
                        is StringOperand -> raw.contains(operand.value)
                        else -> false
                    }

                    "anyof" -> when (val operand = node.operand) {
                        is ListOperand -> raw in operand.v
                        else -> false
                    }

                    "<", ">", "<=", ">=" -> {
                        // Both sides must be numeric: raw "12.5" against NumOperand 10 makes ">"
                        // true, while raw "abc" or a non-numeric operand gives false.
                        val left = raw.toDoubleOrNull() ?: return false
                        val right = (node.operand as? NumOperand)?.v ?: return false
                        // The else branch can only be "<=" because the outer case admits just
                        // these four operators.
                        when (node.op) {
                            "<" -> left < right
                            ">" -> left > right
                            ">=" -> left >= right
                            else -> left <= right
                        }
                    }

                    else -> false
                }
            }
        }
        else -> false
    }

    /**
     * Returns null for operand types that have no equality rule, so both "==" and "!=" come out
     * false for list operands; numbers compare as doubles, so raw "5.0" equals 5.
     */
    fun compareOperand(operand: Operand, raw: String): Boolean? = when (operand) {
        is StringOperand -> operand.value == raw
        is NumOperand -> raw.toDoubleOrNull() == operand.v
        is ListOperand -> null // handled via anyOf operator; ignore here
        else -> null
    }
}
