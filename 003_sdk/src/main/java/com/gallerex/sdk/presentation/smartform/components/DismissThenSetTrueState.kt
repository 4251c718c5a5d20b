package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

@Suppress("unused")
class DismissThenSetTrueState(
    private val action: () -> Unit,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Runs the action first, then sets the state to true.
     */
    override fun invoke() {
        action()
        state.value = true
    }
}
