/*
 * Returns a keyboard-action handler that ignores its scope and clears focus through the given
 * FocusManager.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

fun ClearFocusOnKeyboardAction(focusManager: FocusManager) =
    { _: KeyboardActionScope -> focusManager.clearFocus() }
