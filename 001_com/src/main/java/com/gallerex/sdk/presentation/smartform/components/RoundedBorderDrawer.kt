/*
 * Draws a 1 dp outline in the given colour around the full drawing area, with both corner radii
 * set to the medium border size; nothing inside is filled.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.BorderSize

internal class RoundedBorderDrawer(
    private val borderColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // Dp values are converted with the scope's density, so the outline keeps one physical
        // thickness on every screen.
        val strokeWidthPx = 1.dp.toPx()
        val cornerRadiusPx = BorderSize.Medium.value().dp.toPx()

        drawRoundRect(
            color = borderColor,
            size = size,
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
            style = Stroke(width = strokeWidthPx)
        )
    }
}
