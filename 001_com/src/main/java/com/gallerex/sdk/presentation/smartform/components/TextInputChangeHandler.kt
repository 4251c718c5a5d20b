/*
 * Builds a text-change handler that stores the new text in state before passing it to the
 * callback.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

fun TextInputChangeHandler(
    callback: (String) -> Unit,
    state: MutableState<String>,
) = { text: String ->
    state.value = text
    callback(text)
}
