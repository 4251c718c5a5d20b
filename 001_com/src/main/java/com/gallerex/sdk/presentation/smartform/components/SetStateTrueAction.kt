/*
 * A no-argument action that runs the click callback and then sets the flag to true.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class SetStateTrueAction(
    private val onClick: () -> Unit,
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // onClick runs first, so it still sees the flag's previous value.
        onClick()
        flagState.value = true
    }
}
