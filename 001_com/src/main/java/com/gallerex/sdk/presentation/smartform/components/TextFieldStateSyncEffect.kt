/*
 * Builds a suspend block of the type LaunchedEffect takes, which copies outside text into the
 * field state.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

fun TextFieldStateSyncEffect(
    text: String,
    fieldState: MutableState<TextFieldValue>
): suspend CoroutineScope.() -> Unit = {
    if (text != fieldState.value.text) {
        // Text that already matches is left alone, which keeps the user's cursor. Replaced text
        // puts the cursor at the end.
        fieldState.value = TextFieldValue(text, selection = TextRange(text.length))
    }
}
