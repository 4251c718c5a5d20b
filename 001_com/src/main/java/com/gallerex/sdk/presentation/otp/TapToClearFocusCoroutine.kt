package com.gallerex.sdk.presentation.otp

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class TapToClearFocusCoroutine(private val focusManager: FocusManager) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope): Unit = with(scope) {
        detectTapGestures(
            onTap = FocusClearOnTapAction(focusManager)
        )
    }
}
