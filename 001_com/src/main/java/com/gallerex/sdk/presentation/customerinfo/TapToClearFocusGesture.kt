/*
 * Clears focus on any tap in the pointer area this is installed on; detectTapGestures keeps
 * listening until its coroutine is cancelled.
 */
package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapToClearFocusGesture(private val focusManager: FocusManager) {

    suspend fun PointerInputScope.awaitTapToClearFocus() {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
