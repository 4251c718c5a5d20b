/*
 * Composable lambda that returns the safe-drawing insets, which cover system bars, display cutouts
 * and the keyboard, read during composition.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

val SafeDrawingInsetsProvider: @Composable () -> WindowInsets = { WindowInsets.safeDrawing }
