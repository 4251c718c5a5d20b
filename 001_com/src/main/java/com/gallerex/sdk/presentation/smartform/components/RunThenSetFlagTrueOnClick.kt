/*
 * Returns a click lambda that sets the flag true only after the action returns.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

fun RunThenSetFlagTrueOnClick(
    action: () -> Unit,
    flagState: MutableState<Boolean>
) = {
    action()
    flagState.value = true
}
