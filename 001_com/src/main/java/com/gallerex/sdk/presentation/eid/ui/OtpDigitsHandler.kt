/*
 * Collects digits that arrive in chunks into the buffer text. Once at least length digits are in
 * the buffer, it spreads them over the OTP cells with fillOtpFromPaste and clears the buffer.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) internal class OtpDigitsHandler(
    private val length: Int,
    private val text: MutableState<String>,
    private val onChange: (String) -> Unit,
    private val onComplete: (String) -> Unit,
    private val focusRequesters: List<FocusRequester>,
    private val digits: MutableState<List<String>>,
) : (String) -> Unit {
    fun appendDigits(filled: String) {
        val current = text.value
        // Characters that are not digits are dropped, so "12-34" appends "1234".
        val digitsOnly = filled.filter { it.isDigit() }
        text.value = current + digitsOnly
        if (text.value.length >= length) {
            fillOtpFromPaste(
                length,
                onChange,
                onComplete,
                focusRequesters,
                digits,
                text.value,
            )
            // The buffer is cleared after filling, so the next input starts a new code. Any digits
            // beyond length are still in the string handed to fillOtpFromPaste.
            text.value = ""
        }
    }

    override fun invoke(value: String) {
        appendDigits(value)
    }
}
