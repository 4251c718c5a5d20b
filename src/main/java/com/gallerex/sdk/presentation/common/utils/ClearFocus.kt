package com.gallerex.sdk.presentation.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager

/** An action that takes the focus away from the focused field, hiding the keyboard. */
@Composable
fun rememberClearFocus(): () -> Unit {
    val focusManager = LocalFocusManager.current
    // Remembered per focus manager, so the same lambda is returned across recompositions.
    return remember(focusManager) { { focusManager.clearFocus() } }
}
