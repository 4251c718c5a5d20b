/*
 * Draws a Material icon from the stored painter and description, and always tints it with the
 * palette's white color whatever colors the painter has.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.gallerex.sdk.presentation.theme.ColorPalette

/** icon content of [CaptureNavControl]. */
private class CaptureNavIcon(
    private val painter: Painter,
    private val contentDescription: String?,
) : @Composable () -> Unit {
    /**
     * A null contentDescription is passed straight to Icon, which then gives the icon no spoken
     * label.
     */
    @Composable override fun invoke(): Unit = Icon(painter = painter, contentDescription = contentDescription, tint = ColorPalette.whiteColor)
}
