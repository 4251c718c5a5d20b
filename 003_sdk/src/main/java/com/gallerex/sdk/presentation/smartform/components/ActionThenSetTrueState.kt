/*
 * Runs the stored action and then sets the Boolean Compose state to true, as one no-argument
 * callback.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

@Suppress("unused")
class ActionThenSetTrueState(
    private val action: () -> Unit,
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        action()
        flagState.value = true
    }
}
