/*
 * Function object that sets visibleState to false. Calling it when the state is already false
 * changes nothing.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

private class DismissStateReset(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
