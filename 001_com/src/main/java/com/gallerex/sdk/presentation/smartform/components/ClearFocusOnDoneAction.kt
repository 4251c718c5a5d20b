/*
 * Keyboard action callback that ignores its scope and only asks the captured FocusManager to clear
 * the current focus.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ClearFocusOnDoneAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
