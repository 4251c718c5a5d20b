/*
 * Tap callback that clears the current Compose focus whenever it runs; the tap position it
 * receives is not used.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class ClearFocusOnTapLambda(
    private val focusManager: FocusManager
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
