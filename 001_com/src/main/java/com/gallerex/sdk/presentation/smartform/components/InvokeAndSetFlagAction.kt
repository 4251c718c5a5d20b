/*
 * Click callback that runs the wrapped action first and only then sets the shared boolean state to
 * true.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class InvokeAndSetFlagAction(
    private val onClick: () -> Unit,
    private val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onClick()
        state.value = true
    }
}
