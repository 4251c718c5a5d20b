/*
 * Behaves like StringStateSetter: each received string becomes the new value of the wrapped
 * MutableState.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class StringStateUpdater(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}
