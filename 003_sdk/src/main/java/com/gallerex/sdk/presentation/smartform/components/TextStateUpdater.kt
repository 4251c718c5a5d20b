/*
 * Writes each received text into the given MutableState, so readers of that state recompose;
 * nothing else is called.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

@Suppress("unused")
class TextStateUpdater(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
