/*
 * Reformats raw Aadhaar text input into 4-4-4 digit groups and moves the cursor into the formatted
 * text. It then writes a validated AadhaarState into the view model's aadhaarState, which holds
 * the value the field displays.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.ui.text.TextRange
import com.gallerex.sdk.presentation.eid.viewdata.AadhaarState
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class AadhaarInputFilter(
    private val viewModel: EidViewModel
) : Function2<String, TextRange, Unit> {

    override fun invoke(
        rawInput: String,
        selection: TextRange
    ) {
        val state = viewModel

        // Build the formatted value from up to 12 digits, in groups of 4-4-4
        val digitsOnly = rawInput.filter(Character::isDigit).take(12)
        // For example, "123456789012" becomes "1234 5678 9012", with spaces inserted before the
        // fifth and ninth digits.
        val formatted = buildString {
            digitsOnly.forEachIndexed { i, c ->
                if (i == 4 || i == 8) append(' ')
                append(c)
            }
        }
        // re-extract the digits from the formatted value
        val cleanDigits = formatted.filter(Char::isDigit)
        // digits before cursor in new input
        val previousAadhaar = state.aadhaarState.value.aadhaarNumber
        // Counts digits before the cursor in the new raw input, which selection.start refers to.
        val digitsBeforeCursor = rawInput.take(selection.start).count(Char::isDigit)
        // compute new cursor pos in formatted
        var digCount = 0
        // Finds where the digit count reaches the number of digits that were left of the cursor.
        // Raw "12345" with the cursor at 5 maps to index 5 of "1234 5", and adding 1 gives 6, just
        // after the '5'.
        var newCursor = formatted.indexOfFirst { ch ->
            if (ch.isDigit()) digCount++
            digCount >= digitsBeforeCursor
        }

        // The cursor jumps to the end when no position matched, or when the edit started at or
        // past the length of the stored value, as when typing at the end.
        newCursor = if (newCursor == -1 || selection.start >= previousAadhaar.length) formatted.length else newCursor + 1

        // Validation
        state.aadhaarState.value =
            when {
                // Empty input counts as valid and shows no error, so an untouched field is not
                // flagged.
                cleanDigits.isEmpty() -> AadhaarState(
                    formatted,
                    isValid = true,
                    validationError = null,
                    textColorError = false,
                    textFieldValueState = TextRange(newCursor)
                )
                // Partial input shows a message but keeps normal text colour.
                cleanDigits.length < 12 -> AadhaarState(
                    formatted,
                    isValid = false,
                    validationError = "Aadhaar must be 12 digits",
                    textColorError = false,
                    textFieldValueState = TextRange(newCursor)
                )
                // Needs a first digit from 2 to 9 followed by 11 digits. "123456789012" fails here
                // and is coloured as an error.
                !Regex("^[2-9][0-9]{11}$").matches(cleanDigits) -> AadhaarState(
                    formatted,
                    isValid = false,
                    validationError = "Invalid Aadhaar number",
                    textColorError = true,
                    textFieldValueState = TextRange(newCursor)
                )
                else -> AadhaarState(
                    formatted,
                    isValid = true,
                    validationError = null,
                    textColorError = false,
                    textFieldValueState = TextRange(newCursor)
                )
            }
    }

}
