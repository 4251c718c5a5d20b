/*
 * A composable function object returning the safe-drawing window insets, for passing where a
 * composable insets provider is expected.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

internal object SafeDrawingInsets : @Composable () -> WindowInsets {
    @Composable
    override fun invoke() = WindowInsets.safeDrawing
}
