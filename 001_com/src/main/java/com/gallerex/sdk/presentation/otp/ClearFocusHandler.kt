/*
 * Clears focus from whatever holds it when a tap arrives; the tap position is ignored.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class ClearFocusHandler(
    private val focusManager: FocusManager
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
