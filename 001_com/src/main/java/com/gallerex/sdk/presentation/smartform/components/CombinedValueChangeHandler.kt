/*
 * Builds a text-change handler that stores the raw text but reports it with a prefix in front.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

/**
 * The callback gets the prefix state's current value, one space, then the text, so prefix "+1" and
 * text "555" give "+1 555".
 */
fun CombinedValueChangeHandler(
    callback: (String) -> Unit,
    textState: MutableState<String>,
    prefixState: MutableState<String>,
) = { newTextValue: String ->
    textState.value = newTextValue
    val combined = "${prefixState.value} $newTextValue"
    callback(combined)
}
