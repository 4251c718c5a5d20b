/*
 * Singleton composable lambda that returns the safe-drawing window insets: the area overlapped by
 * system bars, display cutouts or the on-screen keyboard.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

internal object SafeDrawingInsets : @Composable () -> WindowInsets {
    @Composable
    override fun invoke(): WindowInsets =
        WindowInsets.safeDrawing
}
