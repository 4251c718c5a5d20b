/*
 * Builds a lambda that writes each Boolean it receives into the given state.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

fun BooleanStateSetter(state: MutableState<Boolean>) = { value: Boolean ->
    state.value = value
}
