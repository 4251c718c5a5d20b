/*
 * Draws a checkmark as two round-capped strokes whose endpoints are fractions of the draw area, so
 * the glyph scales with its size while stroke width stays fixed in dp.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws the two-line checkmark glyph. */
private class CheckmarkDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val sw = 2.5.dp.toPx()
        val w = size.width
        val h = size.height
        drawLine(
            color = color,
            start = Offset(w * 0.22f, h * 0.55f),
            end = Offset(w * 0.42f, h * 0.75f),
            strokeWidth = sw,
            cap = StrokeCap.Round,
        )
        // Begins at the first stroke's end so the caps join into one corner; in a 100 px square it
        // rises from (42, 75) to (78, 30).
        drawLine(
            color = color,
            start = Offset(w * 0.42f, h * 0.75f),
            end = Offset(w * 0.78f, h * 0.3f),
            strokeWidth = sw,
            cap = StrokeCap.Round,
        )
    }
}
