/*
 * Holds a flag, a modifier and a color, and its composable invoke renders FullScreenLoader,
 * passing enabled as visible and color as the background color.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class ToggleRecomposer(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        FullScreenLoader(
            visible = enabled,
            modifier = modifier,
            backgroundColor = color,
        )
    }
}
