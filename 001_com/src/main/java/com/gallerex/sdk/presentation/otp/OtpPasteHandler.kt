/*
 * Buffers pasted or autofilled digits across calls. Once at least maxLength digits have gathered,
 * it hands the whole buffer to fillOtpCells and clears it.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class OtpPasteHandler(
    private val maxLength: Int,
    private val inputState: MutableState<String>,
    private val onValueChange: (String) -> Unit,
    private val onComplete: OtpTextChangeHandler,
    private val focusRequesters: List<FocusRequester>,
    private val values: MutableState<List<String>>
) : Function1<String, Unit> {
    override fun invoke(filled: String) {
        fillDigits(filled)
    }

    fun fillDigits(filled: String) {
        // Example with maxLength 6: "12 34" buffers "1234"; a later "5678" makes "12345678", which
        // is passed on whole.
        inputState.value += filled.filter { it.isDigit() }
        if (inputState.value.length >= maxLength) {
            fillOtpCells(maxLength, onValueChange, onComplete, focusRequesters, values, inputState.value)
            inputState.value = ""
        }
    }
}
