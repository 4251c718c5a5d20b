package com.gallerex.sdk.presentation.otp

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class FocusClearOnTapAction(private val focusManager: FocusManager) : (Offset) -> Unit {
    /**
     * Any tap clears focus, wherever it lands.
     */
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
