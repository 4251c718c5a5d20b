/*
 * Composable provider that returns WindowInsets.safeDrawing, the insets covering system bars,
 * display cutouts and the IME. Callers can use it to keep content clear of those areas.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

@Suppress("unused")
object SafeDrawingInsets : @Composable () -> androidx.compose.foundation.layout.WindowInsets {
    @Composable
    override fun invoke(): androidx.compose.foundation.layout.WindowInsets {
        return WindowInsets.safeDrawing
    }
}
