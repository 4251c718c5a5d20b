/*
 * Callback that sets the given flag to true on every call and never clears it.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class SetTrueLambda(private val isOpenState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { isOpenState.value = true }
}
