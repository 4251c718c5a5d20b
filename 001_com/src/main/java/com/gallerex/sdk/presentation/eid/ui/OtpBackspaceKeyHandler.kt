/*
 * Key handler for one OTP cell. Backspace pressed on an empty cell clears the cell before it and
 * moves focus back to that cell.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class OtpBackspaceKeyHandler(
    private val index: Int,
    private val onChange: (String) -> Unit,
    private val focusRequesters: List<FocusRequester>,
    private val digits: MutableState<List<String>>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace) {
            // A blank cell holds a single space, so after trim both blank and empty cells count as
            // empty.
            val currentDigit = digits.value[index].trim()
            // On a cell that still holds a digit, false is returned below, which leaves the text
            // field to delete its own digit.
            if (currentDigit.isEmpty()) {
                if (index > 0) {
                    // With index 2 and cells [1, 2, ' '], cell 1 becomes ' ' and focus moves to
                    // cell 1.
                    val newDigits = digits.value.toMutableList().apply { set(index - 1, " ") }
                    digits.value = newDigits
                    onChange(digits.joinOtpCells())
                    focusRequesters[index - 1].requestFocus()
                }
                // The event is consumed even on the first cell, where nothing changes.
                return true
            }
        }
        return false
    }
}
