/*
 * Returns ColorPalette's scrim color with its alpha replaced by 0.4.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.ui.graphics.Color

fun dimmedColor(): Color =
    ColorPalette.scrimColor.copy(alpha = 0.4f)
