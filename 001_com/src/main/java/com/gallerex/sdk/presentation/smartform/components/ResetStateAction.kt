/*
 * Sets the captured Boolean state to false when invoked.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class ResetStateAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
