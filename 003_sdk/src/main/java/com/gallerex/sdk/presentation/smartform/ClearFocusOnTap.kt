/*
 * Tap handler that clears focus from whatever holds it; the tap offset is ignored.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class ClearFocusOnTap(private val focusManager: FocusManager) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
