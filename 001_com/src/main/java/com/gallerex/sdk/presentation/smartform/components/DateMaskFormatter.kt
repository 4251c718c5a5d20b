/*
 * Reformats each edit of a date field into up to eight digits, split two, two and four by slashes,
 * then stores the result with a new cursor position in the shared field state before notifying the
 * caller.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.ranges.coerceAtMost
import kotlin.text.take

internal class DateMaskFormatter(
    private val onValueChange: (String) -> Unit,
    private val fieldValue: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // Typed slashes and letters are dropped, so input '12/05/2024' becomes digits 12052024,
        // and a ninth digit is cut off.
        val digits = newValue.text.filter { it.isDigit() }.take(8)
        val formattedText =
            buildString {
                if (digits.length >= 2) append(digits.substring(0, 2)) else append(digits)
                if (digits.length > 2) append("/").append(digits.substring(2, minOf(4, digits.length)))
                if (digits.length > 4) append("/").append(digits.substring(4))
            }

        // The cursor goes after the last digit plus one slot per inserted slash: five digits give
        // '12/05/2' with the cursor at 7.
        val newCursorPosition =
            when (digits.length) {
                in 0..2 -> digits.length
                in 3..4 -> digits.length + 1
                in 5..8 -> digits.length + 2
                else -> digits.length
            }
        fieldValue.value =
            TextFieldValue(
                text = formattedText,
                selection = TextRange(newCursorPosition.coerceAtMost(formattedText.length)),
            )
        onValueChange(formattedText)
    }
}
