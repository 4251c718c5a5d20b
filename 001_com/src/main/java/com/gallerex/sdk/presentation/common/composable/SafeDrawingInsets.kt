package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

/**
 * Object that provides safe drawing insets for the current window.
 *
 * This object can be invoked to get the current window insets, which represent the area of the screen
 * that is safe to draw in.
 */
object SafeDrawingInsets {
    /**
     * Composable function to get the current window insets for safe drawing.
     *
     * @return [WindowInsets] representing the area of the screen that is safe to draw in.
     */
    @Composable
    operator fun invoke(): WindowInsets {
        // WindowInsets.safeDrawing is read inside a composable so callers get the insets of the
        // window hosting this composition, covering system bars, display cutouts and the IME.
        return WindowInsets.safeDrawing
    }
}
