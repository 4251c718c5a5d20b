/*
 * Keyboard action handler that ignores its scope and clears focus through the captured
 * FocusManager on every invocation.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ClearFocusOnDone(
    private val focusManager: androidx.compose.ui.focus.FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
