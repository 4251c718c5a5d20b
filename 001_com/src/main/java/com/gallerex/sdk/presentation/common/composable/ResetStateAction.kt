/*
 * A callable that hides whatever the given visibility flag controls by setting it to false.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState

internal class ResetStateAction(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
