/*
 * Text change callback that writes the new value into local state first and then forwards it to
 * onValueChange. The field therefore shows the typed text even before the caller reacts.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

@Suppress("unused")
class TextChangeHandler(
    private val state: MutableState<String>,
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
        onValueChange(value)
    }
}
