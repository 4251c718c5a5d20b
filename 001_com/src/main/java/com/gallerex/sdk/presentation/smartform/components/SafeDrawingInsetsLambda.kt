/*
 * A composable accessor that returns the safe-drawing window insets, which cover the system bars,
 * display cutouts and the keyboard.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable

@Composable
fun SafeDrawingInsetsLambda(): WindowInsets = WindowInsets.safeDrawing
