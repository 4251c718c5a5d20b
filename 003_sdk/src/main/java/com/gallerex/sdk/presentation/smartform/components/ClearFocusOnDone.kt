/*
 * Keyboard action callback that ignores its KeyboardActionScope and clears focus through the given
 * FocusManager, which also dismisses focus from the current field.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

@Suppress("unused")
class ClearFocusOnDone(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
