/*
 * Draws an oval outline that fills the given rect, with the stroke width taken from a float State
 * each time it draws.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class PulsatingOvalDraw(
    private val rect: android.graphics.Rect,
    private val color: androidx.compose.ui.graphics.Color,
    private val alphaState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The State value is used as a width in pixels, not as an opacity, so a value of 2.5 draws
        // a 2.5 px outline.
        val strokeWidth = alphaState.value
        scope.drawOval(
            color = color,
            topLeft = Offset(rect.left.toFloat(), rect.top.toFloat()),
            size = Size(
                (rect.right - rect.left).toFloat(),
                (rect.bottom - rect.top).toFloat()
            ),
            style = Stroke(width = strokeWidth)
        )
    }
}
