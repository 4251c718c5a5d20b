package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Recomposes the loader for the given state.
 */
@Composable
fun ToggleContentRecomposer(enabled: Boolean, modifier: Modifier, color: Color) =
    FullScreenLoader(enabled, modifier, color)
