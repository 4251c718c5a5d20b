/*
 * Builds a TextFieldValue change handler. When SSN formatting is on, it keeps at most nine digits
 * and adds dashes. It then stores the result in state and reports its text.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun DigitsWithDashesFilter(
    formatAsSsn: Boolean,
    onChange: (String) -> Unit,
    state: MutableState<TextFieldValue>
) = { newValue: TextFieldValue ->
    val filteredText = if (formatAsSsn) {
        // SSN format: XXX-XX-XXXX (9 digits with dashes)
        val digitsOnly = newValue.text.filter { it.isDigit() }.take(9)
        buildString {
            // Dashes the user typed are removed by the digit filter and added again here, before
            // the fourth and sixth digits: "123456789" gives "123-45-6789" and "1234" gives
            // "123-4".
            digitsOnly.forEachIndexed { index, char ->
                if (index == 3 || index == 5) append('-')
                append(char)
            }
        }
    } else {
        // No formatting applied
        newValue.text
    }

    val updatedValue = if (filteredText != newValue.text) {
        // The cursor moves to the end only when filtering changed the text, because the old
        // selection may not fit the new length.
        newValue.copy(
            text = filteredText,
            selection = TextRange(filteredText.length)
        )
    } else {
        // Unchanged input keeps its own selection.
        newValue
    }

    state.value = updatedValue
    onChange(updatedValue.text)
}
