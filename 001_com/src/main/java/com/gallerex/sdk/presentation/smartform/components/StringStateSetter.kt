/*
 * Callback object that writes each received string into the wrapped MutableState, overwriting the
 * old value.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class StringStateSetter(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}
