/*
 * No-argument callback that resets the given mutable state's value to null.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

class ClearValueAction(private val valueState: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        valueState.value = null
    }
}
