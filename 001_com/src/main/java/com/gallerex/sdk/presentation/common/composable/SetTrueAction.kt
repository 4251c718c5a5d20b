/*
 * Sets the held Boolean state to true on every call, and repeated calls leave it true.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState

@Suppress("unused")
class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit by {
    state.value = true
}
