/*
 * Composable accessor that returns the safe-drawing window insets, which cover the system bars,
 * the display cutout and the IME.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

private object SafeDrawingInsets2 {
    @Composable
    operator fun invoke(): WindowInsets =
        WindowInsets.safeDrawing
}
