/*
 * Keyboard action that ignores the action scope it receives and only clears focus through the
 * stored FocusManager.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusOnDone2(val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(context: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
