/*
 * Draws a vertical divider at x = lineOffset / 2 as up to two segments with a gap of lineLength
 * between them. An instance serves wherever a DrawScope lambda is expected, and each call reads
 * only its constructor values and the current draw height.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawDividerLinesLambda(
    private val showTopLine: Boolean,
    private val hideBottomLine: Boolean,
    private val hideTopLine: Boolean,
    private val lineLength: Float,
    private val lineStart: Float,
    private val lineOffset: Float,
    private val lineColor: Color,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val height = drawScope.size.height

        // Gap left free between the two segments: anchored at lineStart or centred vertically
        val (lineStart, lineEnd) = if (showTopLine) {
            lineStart to lineStart + lineLength
        } else {
            // Example: with height 100 and lineLength 20 the gap spans 40 to 60, so the segments
            // run from 0 to 40 and from 60 to 100.
            val center = height / 2
            val halfLineLength = lineLength / 2
            center - halfLineLength to center + halfLineLength
        }

        // The hideBottomLine flag removes the segment from the top edge down to the gap start.
        val topLine = if (hideBottomLine) {
            null
        } else {
            LineSegment((0f), lineStart)
        }
        // The hideTopLine flag removes the segment from the gap end down to the bottom edge.
        val bottomLine = if (hideTopLine) {
            null
        } else {
            LineSegment(lineEnd, height.toFloat())
        }

        // Both segments share this x, so the divider stays one straight vertical line.
        val xOffset = lineOffset / (2)
        topLine?.let {
            drawScope.drawLine(
                color = lineColor,
                start = Offset(xOffset, it.startY),
                end = Offset(xOffset, it.endY),
                strokeWidth = strokeWidth
            )
        }

        bottomLine?.let {
            drawScope.drawLine(
                color = lineColor,
                start = Offset(xOffset, it.startY),
                end = Offset(xOffset, it.endY),
                strokeWidth = strokeWidth
            )
        }
    }
}
