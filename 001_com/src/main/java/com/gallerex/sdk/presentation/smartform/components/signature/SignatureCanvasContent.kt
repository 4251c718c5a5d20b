package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.Composable

/**
 * Renders the draw canvas and attached gestures.
 *
 * @param strokes Completed strokes to render.
 * @param currentStroke In-flight stroke to render.
 * @param color Stroke color as an [androidx.compose.ui.graphics.Color] value.
 * @param strokeWidth Stroke width in pixels.
 * @param enabled Whether drawing is allowed.
 * @param onSizeChanged Records the measured canvas size.
 * @param onDragStart Starts a new stroke.
 * @param onDrag Adds points to the current stroke.
 * @param onDragEnd Completes the current stroke.
 */
@Composable
internal fun SignatureCanvasContent(
    strokes: List<Stroke>,
    currentStroke: Stroke?,
    color: Long,
    strokeWidth: Float,
    enabled: Boolean,
    onSizeChanged: SizeRecorder,
    onDragStart: StartStrokeAction,
    onDrag: AddPointAction,
    onDragEnd: ResizeAction
) {
    // Every argument is passed through unchanged. The enabled flag is forwarded only and is not
    // checked here, and the size recorder is what supplies the dimensions later used for export.
    SignatureCanvas(
        strokes = strokes,
        currentStroke = currentStroke,
        color = color,
        strokeWidth = strokeWidth,
        enabled = enabled,
        onSizeChanged = onSizeChanged,
        onDragStart = onDragStart,
        onDrag = onDrag,
        onDragEnd = onDragEnd
    )
}
