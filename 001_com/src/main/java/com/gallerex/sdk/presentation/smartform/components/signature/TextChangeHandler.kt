/*
 * Reads the callback from State on each call, so updated callbacks apply immediately.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.State

internal class TextChangeHandler(
    private val state: State<(String) -> Unit>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value(value)
    }
}
