/*
 * Pointer input body that listens for taps and hands each one to a ClearFocusOnTap built around
 * the given focus manager.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapToFocusLambda(
    private val focusManager: FocusManager
) : suspend (PointerInputScope) -> Unit {
  override suspend fun invoke(scope: PointerInputScope) {
    scope.detectTapGestures(onTap = ClearFocusOnTap(focusManager))
  }
}
