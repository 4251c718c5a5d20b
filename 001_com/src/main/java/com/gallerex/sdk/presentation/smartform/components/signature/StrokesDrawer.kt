package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws completed strokes and the active stroke.
 *
 * @property strokes Completed strokes.
 * @property currentStroke In-flight stroke.
 * @property color Stroke color as an [androidx.compose.ui.graphics.Color] value.
 * @property strokeWidth Stroke width in pixels.
 */
private class StrokesDrawer(
    private val strokes: List<Stroke>,
    private val currentStroke: Stroke?,
    private val color: Long,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Completed strokes are drawn first in list order, so later strokes paint over earlier
        // ones.
        strokes.forEach { stroke ->
            scope.drawSignaturePath(
                stroke = stroke,
                color = color,
                strokeWidth = strokeWidth
            )
        }

        // The in-flight stroke is drawn last so it appears above the completed strokes. When it is
        // null, only the completed strokes are drawn.
        currentStroke?.let { stroke ->
            scope.drawSignaturePath(
                stroke = stroke,
                color = color,
                strokeWidth = strokeWidth
            )
        }
    }
}
