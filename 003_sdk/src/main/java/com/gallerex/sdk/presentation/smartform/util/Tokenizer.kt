/*
 * Splits a condition string into tokens in one left-to-right pass, producing the list that Parser
 * consumes. Whitespace is skipped. Brackets, commas and logical operators map to singleton tokens,
 * and comparisons map to Op. Quoted text, numbers and words become value tokens. Two-character
 * operators are tested before single ones, so ">=" is never read as ">". Any other character,
 * including a lone '=', '!' or '&', throws ParseException, as do an unterminated quote and a
 * malformed number.
 */
package com.gallerex.sdk.presentation.smartform.util

internal class Tokenizer(private val src: String) {
  private var pos = 0

  fun tokenize(): ArrayList<Token> {
    val tokens = ArrayList<Token>()

    while (pos < src.length) {
      val char = src[pos]

      when {
        char.isWhitespace() -> pos++
        char == '(' -> {
          tokens.add(CloseParenToken.INSTANCE)
          pos++
        }

        char == ')' -> {
          tokens.add(SubtractToken.INSTANCE)
          pos++
        }

        // '[' and ']' bracket a list operand, and ',' separates its items.
        char == '[' -> {
          tokens.add(OpenParenToken.INSTANCE)
          pos++
        }

        char == ']' -> {
          tokens.add(AddToken.INSTANCE)
          pos++
        }

        char == ',' -> {
          tokens.add(DivideToken.INSTANCE)
          pos++
        }

        // Either quote may open a string, which runs to the next matching quote with no escape
        // handling, so 'a"b' keeps the double quote inside.
        char == '\'' || char == '"' -> {
          val quote = char
          pos++
          val sb = StringBuilder()
          while (pos < src.length && src[pos] != quote) {
            sb.append(src[pos])
            pos++
          }
          if (pos >= src.length) throw ParseException("Unterminated string")
          pos++
          tokens.add(StringToken(sb.toString()))
        }

        char == '&' && src.getOrNull(pos + 1) == '&' -> {
          tokens.add(MultiplyToken.INSTANCE)
          pos += 2
        }

        char == '|' && src.getOrNull(pos + 1) == '|' -> {
          tokens.add(NegateToken.INSTANCE)
          pos += 2
        }

        char == '=' && src.getOrNull(pos + 1) == '=' -> {
          tokens.add(Op("=="))
          pos += 2
        }

        char == '!' && src.getOrNull(pos + 1) == '=' -> {
          tokens.add(Op("!="))
          pos += 2
        }

        char == '>' && src.getOrNull(pos + 1) == '=' -> {
          tokens.add(Op(">="))
          pos += 2
        }

        char == '<' && src.getOrNull(pos + 1) == '=' -> {
          tokens.add(Op("<="))
          pos += 2
        }

        char == '>' -> {
          tokens.add(Op(">"))
          pos++
        }

        char == '<' -> {
          tokens.add(Op("<"))
          pos++
        }

        char.isDigit() || (char == '-' && src.getOrNull(pos + 1)?.isDigit() == true) -> {
          val start = pos
          if (src[pos] == '-') pos++
          while (pos < src.length && (src[pos].isDigit() || src[pos] == '.')) pos++
          tokens.add(
            NumToken(
              src.substring(start, pos).toDoubleOrNull() ?: throw ParseException("Bad number"),
            ),
          )
        }

        char.isLetter() || char == '_' -> {
          val start = pos
          // Words may contain digits, underscores and dots, so user.age is a single Ident. The
          // words contains and anyof become operators, not fields.
          while (pos < src.length && (src[pos].isLetterOrDigit() || src[pos] == '_' || src[pos] == '.')) pos++
          val word = src.substring(start, pos)
          tokens.add(
            when (word) {
              "null" -> EqualsToken.INSTANCE
              "contains", "anyof" -> Op(word)
              else -> Ident(word)
            },
          )
        }

        else -> throw ParseException("Unexpected char '$char'")
      }
    }

    return tokens
  }
}
