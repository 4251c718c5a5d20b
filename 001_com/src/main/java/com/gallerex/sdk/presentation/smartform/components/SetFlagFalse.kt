/*
 * Returns a no-argument lambda that sets the Boolean state to false on each call.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

fun SetFlagFalse(state: MutableState<Boolean>) = {
    state.value = false
}
