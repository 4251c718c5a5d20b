/*
 * Callback that stores each selected string in the given state, replacing the previous value.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.MutableState

private class SelectedValueSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(selected: String) {
        state.value = selected
    }
}
