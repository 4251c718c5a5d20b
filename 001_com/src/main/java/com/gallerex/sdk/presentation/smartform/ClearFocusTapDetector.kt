/*
 * Pointer-input block that clears focus on each tap. It hands a ClearFocusOnTapLambda to
 * detectTapGestures as the tap callback.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ClearFocusTapDetector(
    private val focusManager: FocusManager
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures keeps listening until its coroutine is cancelled, so this call does
        // not return while the pointer input is active.
        scope.detectTapGestures(
            onTap = ClearFocusOnTapLambda(
                focusManager = focusManager
            )
        )
    }
}
