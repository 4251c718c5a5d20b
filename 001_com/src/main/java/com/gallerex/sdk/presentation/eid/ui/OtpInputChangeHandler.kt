/*
 * Value-change handler for one OTP cell. It writes typed, cleared or pasted input into the shared
 * cell list, reports the joined code through onChange, and calls onComplete when the joined code
 * reaches length. A single digit fills this cell and moves focus on; an empty value blanks the
 * cell with a space; longer input is filtered to digits and spread forward from this cell.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

internal class OtpInputChangeHandler(
    private val index: Int,
    private val onChange: (String) -> Unit,
    private val length: Int,
    private val focusRequesters: List<FocusRequester>,
    private val onComplete: (String) -> Unit,
    private val digits: MutableState<String>,
    private val digitsState: MutableState<List<String>>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // digits is reset on every change, so any text it held is discarded whichever branch runs.
        digits.value = ""

        when {
            // A single character that is not a digit matches no branch; apart from the reset
            // above, it is ignored.
            value.length == 1 && value.all { it.isDigit() } -> {
                val newDigits = digitsState.value.toMutableList().apply { this[index] = value }
                digitsState.value = newDigits
                val newCode = digitsState.joinOtpCells()
                onChange(newCode)

                // When the last cell is filled, focus stays on it.
                if (index < length - 1) {
                    focusRequesters[index + 1].requestFocus()
                }
                // Completion depends on the joined string's length, so onComplete fires only when
                // joinOtpCells yields exactly length characters.
                if (newCode.length == length) {
                    onComplete(newCode)
                }
            }

            value.isEmpty() -> {
                val newDigits = digitsState.value.toMutableList().apply { this[index] = " " }
                digitsState.value = newDigits
                onChange(digitsState.joinOtpCells())
            }

            value.length > 1 -> {
                val digitsOnly = value.filter { it.isDigit() }
                if (digitsOnly.isNotEmpty()) {
                    val newList = digitsState.value.toMutableList()
                    var targetIndex = index
                    // Digits past the last cell are dropped. With length 6, index 4 and "123",
                    // cells 4 and 5 get 1 and 2, and the 3 is lost.
                    digitsOnly.forEach { digit ->
                        if (targetIndex < length) newList[targetIndex++] = digit.toString()
                    }
                    digitsState.value = newList
                    val newCode = digitsState.joinOtpCells()
                    onChange(newCode)
                    // targetIndex ends one past the last cell written, so it is capped at length -
                    // 1. In the example above it is 6, and focus goes to cell 5.
                    val lastIndex = targetIndex.coerceAtMost(length - 1)
                    if (lastIndex < length) {
                        focusRequesters[lastIndex].requestFocus()
                    }
                    if (newCode.length == length) {
                        onComplete(newCode)
                    }
                }
            }
        }
    }
}
