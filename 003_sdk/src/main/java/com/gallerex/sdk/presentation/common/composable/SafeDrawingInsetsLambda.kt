/*
 * A stateless singleton composable that returns the safe-drawing window insets, for callers that
 * take an insets provider as a function value.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

object SafeDrawingInsetsLambda : @Composable () -> WindowInsets {
    @Composable
    override fun invoke(): WindowInsets = WindowInsets.safeDrawing
}
