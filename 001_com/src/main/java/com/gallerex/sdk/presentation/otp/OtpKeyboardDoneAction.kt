package com.gallerex.sdk.presentation.otp

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class OtpKeyboardDoneAction(private val length: Int, private val onComplete: OtpTextChangeHandler, private val codeState: MutableState<String>) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        val full = codeState.value
        // Done only completes a full-length code. Shorter input makes the keyboard action do
        // nothing.
        if (full.length == length) onComplete(full)
    }
}
