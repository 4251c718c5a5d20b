/*
 * Handles Backspace on an empty OTP cell by blanking the previous cell, reporting the joined code
 * and moving focus back to that cell.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class OtpBackspaceHandler(
    private val index: Int,
    private val onValueChange: (String) -> Unit,
    private val focusRequesters: List<FocusRequester>,
    private val values: MutableState<List<String>>
) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace) {
            val current = values.value[index]
            // A cell counts as blank when it holds only the single-space placeholder. A cell
            // holding a digit returns false, so the key event is left to the field.
            if (current.trim().isEmpty()) {
                if (index > 0) {
                    val newValues = values.value.toMutableList()
                    newValues[index - 1] = " "
                    values.value = newValues
                    onValueChange(values.joinOtp())
                    focusRequesters[index - 1].requestFocus()
                }
                // The event is consumed even at index 0, where nothing changes, so the key is not
                // passed on.
                return true
            }
        }
        return false
    }
}
