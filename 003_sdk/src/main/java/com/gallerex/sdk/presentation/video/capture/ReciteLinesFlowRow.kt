/*
 * Emits each string in a list as its own Text inside a caller's FlowRow, so lines wrap as separate
 * items. Every line shares one large, bold, white title style with a soft shadow.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.DimmedColors
import com.gallerex.sdk.presentation.theme.appTypography

private class ReciteLinesFlowRow(private val lines: List<String>) {

    /**
     * Declared as a FlowRowScope extension, so it can only be called from inside a FlowRow's
     * content.
     */
    @Composable
    fun FlowRowScope.Content() {
        // List order sets reading order, and an empty list emits nothing.
        lines.forEach { line ->
            Text(
                text = line,
                color = ColorPalette.whiteColor,
                style = MaterialTheme.appTypography().title.copy(
                    fontSize = 44.sp,
                    fontWeight = FontWeight.Bold,
                    shadow = Shadow(
                        color = DimmedColors.dimmedColor(),
                        offset = Offset.Zero,
                        blurRadius = 4f,
                    ),
                ),
            )
        }
    }
}
