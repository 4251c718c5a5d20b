/*
 * Turns a focus manager into a pointer-input block that clears focus on any tap.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * detectTapGestures suspends and keeps listening, so this block belongs inside a pointerInput
 * modifier.
 */
internal fun FocusManager.TapToClearFocus(): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = { ClearFocusOnTap(it) })
}
