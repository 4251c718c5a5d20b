/*
 * Callback object that stores each received list into the wrapped MutableState, replacing the
 * previous value.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class ListStateSetter(private val state: MutableState<List<*>>) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        state.value = it
    }
}
