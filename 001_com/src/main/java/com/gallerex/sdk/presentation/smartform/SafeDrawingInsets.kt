/*
 * A reusable composable provider that returns the safe-drawing window insets, for callers that
 * take an inset-producing lambda.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

object SafeDrawingInsets : @Composable () -> WindowInsets {
    @Composable
    override fun invoke(): WindowInsets {
        return WindowInsets.safeDrawing
    }
}
