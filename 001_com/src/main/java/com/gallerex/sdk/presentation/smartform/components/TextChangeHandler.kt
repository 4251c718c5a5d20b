/*
 * Text change callback that stores the new text in textState first, then forwards the same text to
 * callback.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class TextChangeHandler(private val textState: MutableState<String>, private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
        callback(it)
    }
}
