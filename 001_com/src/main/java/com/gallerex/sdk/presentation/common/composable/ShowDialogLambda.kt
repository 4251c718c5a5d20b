/*
 * Handler that sets the captured Boolean state to true on every call and never sets it back.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState

internal class ShowDialogLambda(
    private val showDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialogState.value = true
    }
}
