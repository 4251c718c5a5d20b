/*
 * Suspend pointer-input block that listens for taps and clears focus on each one, ignoring where
 * the tap landed.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class TapFocusClearer(private val focusManager: FocusManager) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        // Suspends for as long as the pointer input stays active.
        pointerScope.detectTapGestures(
            onTap = { offset ->
                focusManager.clearFocus()
            }
        )
    }
}
