/*
 * Holds the background and content Compose colors that resolveColorRole returns for one state.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.ui.graphics.Color

data class ResolvedInteractionColors(
    val bg: Color,
    val on: Color
)
