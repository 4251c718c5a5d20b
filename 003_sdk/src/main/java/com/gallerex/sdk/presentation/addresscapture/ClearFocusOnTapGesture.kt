/*
 * Installs a tap detector that clears keyboard focus on any tap; it suspends while listening, so
 * it belongs inside a pointer input block.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class ClearFocusOnTapGesture(private val focusManager: FocusManager) {
    suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = { focusManager.clearFocus() },
        )
    }
}
