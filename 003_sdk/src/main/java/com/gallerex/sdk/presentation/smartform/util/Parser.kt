/*
 * Builds a condition tree from a token list by recursive descent, with every method reading and
 * advancing the shared pos cursor. parseExpression chains comparisons, binding MultiplyToken
 * (AndCondition) tighter than NegateToken (Or). parseComparison reads either a nested group or one
 * field, operator and operand triple, and parseOperand reads the value. position reports how many
 * tokens have been consumed so far.
 */
package com.gallerex.sdk.presentation.smartform.util

internal class Parser(private val toks: ArrayList<Token>) {
  private var pos = 0
  val position: Int get() = pos
  private var depth = 0

  /**
   * Example: a == 1 || b == 2 && c == 3 gives Or(a, AndCondition(b, c)), because the inner loop
   * folds every && term into the right side.
   */
  fun parseExpression(): Marker {
    var left = parseComparison()
    while (toks.getOrNull(pos) is MultiplyToken) {
      pos++
      left = AndCondition(left, parseComparison())
    }
    while (toks.getOrNull(pos) is NegateToken) {
      pos++
      var right = parseComparison()
      while (toks.getOrNull(pos) is MultiplyToken) {
        pos++
        right = AndCondition(right, parseComparison())
      }
      left = Or(left, right)
    }
    return left
  }

  private fun parseComparison(): Marker {
    // CloseParenToken is what the tokenizer emits for '(', so here it opens a nested group, and
    // depth caps nesting at 64 to bound recursion.
    if (toks.getOrNull(pos) is CloseParenToken) {
      depth++
      if (depth > 64) {
        throw ParseException(
          "Expression nesting too deep",
        )
      }
      pos++
      val expr = parseExpression()
      // The group must end with SubtractToken, the tokenizer's token for ')', and depth is only
      // decremented on success.
      if (nextToken() is SubtractToken) {
        depth--
        return expr
      }
      throw ParseException("Expected ${SubtractToken::class.simpleName}")
    }
    val field = (nextToken() as? Ident)?.s ?: throw ParseException("Expected field")
    val op = (nextToken() as? Op)?.s
      ?: throw ParseException("Expected operator")
    val operand = parseOperand()
    return Compare(field, op, operand)
  }

  private fun parseOperand(): Operand {
    return when (val tok = nextToken()) {
      is StringToken -> StringOperand(tok.value)

      is NumToken -> NumOperand(tok.d)

      // EqualsToken comes from the word null, so a == null yields EmptyOperand.
      EqualsToken.INSTANCE -> EmptyOperand.INSTANCE

      OpenParenToken.INSTANCE -> {
        val values = ArrayList<String>()
        // An immediate AddToken (']') gives an empty list; otherwise the items must be strings
        // separated by DivideToken (',').
        if (toks.getOrNull(pos) !is AddToken) {
          values += (nextToken() as? StringToken)?.value ?: throw ParseException("Expected string in list")

          while (toks.getOrNull(pos) is DivideToken) {
            pos++
            values += (nextToken() as? StringToken)?.value ?: throw ParseException("Expected string in list")
          }
        }

        if (nextToken() !is AddToken) throw ParseException("Expected ${AddToken::class.simpleName}")

        ListOperand(values)
      }

      else -> throw ParseException("Expected operand")
    }
  }

  private fun nextToken(): Token {
    // Consumes one token, and running out mid-rule throws "Unexpected end".
    return toks.getOrNull(pos++) ?: throw ParseException("Unexpected end")
  }
}
