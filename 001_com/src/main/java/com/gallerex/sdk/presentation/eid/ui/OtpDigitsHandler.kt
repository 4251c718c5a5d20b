package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Builds up autofilled digits across calls until the code is at least length characters long, then
 * fills the cells and resets the buffer.
 */
private class OtpDigitsHandler(
    private val length: Int,
    private val text: MutableState<String>,
    private val onChange: (String) -> Unit,
    private val onComplete: OtpValidationHandler,
    private val focusRequesters: List<FocusRequester>,
    private val digits: MutableState<String>,
) : (String) -> Unit {
    fun appendDigits(filled: String) {
        val current = text.getOtpText()
        val digitsOnly = filled.filter { it.isDigit() }
        // Non-digits are stripped before appending, so separators in a filled value do not count
        // toward the length.
        text.setOtpText(current + digitsOnly)
        if (text.getOtpText().length >= length) {
            fillOtpFromPaste(
                length,
                onChange,
                onComplete,
                focusRequesters,
                digits,
                text.getOtpText(),
            )
            // The buffer is cleared after each fill, so the next autofill starts fresh.
            text.setOtpText("")
        }
    }

    override fun invoke(value: String) {
        appendDigits(value)
    }
}
