/*
 * Clears focus through the given FocusManager on each call, whatever tap offset is passed.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class ClearFocusOnTapLambda(private val focusManager: FocusManager) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
