/*
 * Callback that resets a nullable Compose state to null when invoked.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

class ClearStateAction<T>(private val state: MutableState<T?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
