/*
 * Keyboard IME action that submits the OTP through onComplete only when the joined cells reach the
 * required length; otherwise the action does nothing.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

internal class OtpKeyboardActionHandler(
    private val length: Int,
    private val onComplete: (String) -> Unit,
    private val codeState: MutableState<List<String>>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        val code = codeState.joinOtpCells()
        if (code.length == length) onComplete(code)
    }
}
