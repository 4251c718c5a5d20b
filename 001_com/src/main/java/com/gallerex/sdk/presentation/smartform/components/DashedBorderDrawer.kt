/*
 * Draws a dashed, rounded outline over the whole area of a DrawScope in the given colour, usable
 * as a draw callback.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.BorderSize

internal class DashedBorderDrawer(
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Stroke and corner sizes are in dp and converted with the scope's density, so the 1 dp
        // stroke is 3 px at density 3.
        val strokeWidth = with(drawScope) { 1.dp.toPx() }
        val cornerRadius = with(drawScope) { BorderSize.Medium.value().dp.toPx() }
        // Dashes are 10 px on and 10 px off from phase 0, in pixels, so dash length does not scale
        // with density.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        
        drawScope.drawRoundRect(
            color = color,
            topLeft = Offset.Zero,
            size = drawScope.size,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = Stroke(
                width = strokeWidth,
                pathEffect = pathEffect
            )
        )
    }
}
