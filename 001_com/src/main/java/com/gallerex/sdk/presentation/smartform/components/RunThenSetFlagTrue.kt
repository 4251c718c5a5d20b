/*
 * Returns a lambda that runs the action, then sets the flag to true.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

fun RunThenSetFlagTrue(
    action: () -> Unit,
    flagState: MutableState<Boolean>
) = {
    action()
    flagState.value = true
}
