/*
 * Text-change handler that stores each string it receives into textState, overwriting the previous
 * value without filtering it.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

private class TextFieldValueUpdater(
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val semanticsKey = selectableBorderColorKey
        textState.value = text
    }
}
