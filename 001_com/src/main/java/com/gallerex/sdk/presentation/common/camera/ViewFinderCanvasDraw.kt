/*
 * Draws a camera viewfinder overlay in a fixed order. In passport mode it first draws the front
 * and back outline painters, faded by a shared alpha. It then fills everything outside clipPath
 * with clipColor, strokes a thin outline of clipPath, and finally draws the AutoScanIndicator
 * shape in a color that depends on the scan state. Because the fill comes after the painters, any
 * painter pixels outside clipPath end up covered.
 */
package com.gallerex.sdk.presentation.common.camera

import android.graphics.Rect
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

class ViewFinderCanvasDraw(
    private val cameraViewMode: ScannerMode,
    private val frontOffset: PassportShapeCoordinates,
    private val backOffset: PassportShapeCoordinates,
    private val clipPath: Path,
    private val strokeColor: Color,
    private val rect: Rect,
    private val scanState: ImageRecognizerState,
    private val autoScan: Boolean,
    private val dimColor: Color,
    private val highlightColor: Color,
    private val frontPainter: VectorPainter,
    private val alphaState: State<Float>,
    private val backPainter: VectorPainter,
    private val clipColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (cameraViewMode == ScannerMode.DOCUMENT_SCANNER_PASSPORT) {
            val front = frontOffset
            // With front at (40, 120), the painter's own origin lands at (40, 120) after this
            // translate.
            scope.drawContext.transform.translate(front.x, front.y)
            try {
                val alpha = alphaState.value
                // An alpha at or below 0.01 skips both the layer and the painter.
                if (alpha > 0.01f) {
                    // The layer paint's alpha fades all of the painter's output together when
                    // restore composites the layer, and the painter is sized front.width by
                    // front.height.
                    scope.drawContext.canvas.saveLayer(
                        androidx.compose.ui.geometry.Rect(Offset.Zero, scope.size),
                        Paint().apply { this.alpha = alpha }
                    )
                    with(frontPainter) {
                        scope.draw(Size(front.width, front.height))
                    }
                    scope.drawContext.canvas.restore()
                }
            } finally {
                // Undoing the translation in finally keeps later drawing at the original origin
                // even if the painter throws.
                scope.drawContext.transform.translate(-front.x, -front.y)
            }
            val back = backOffset
            scope.drawContext.transform.translate(back.x, back.y)
            try {
                val alpha = alphaState.value
                if (alpha > 0.01f) {
                    scope.drawContext.canvas.saveLayer(
                        androidx.compose.ui.geometry.Rect(Offset.Zero, scope.size),
                        Paint().apply { this.alpha = alpha }
                    )
                    with(backPainter) {
                        scope.draw(Size(back.width, back.height))
                    }
                    scope.drawContext.canvas.restore()
                }
            } finally {
                scope.drawContext.transform.translate(-back.x, -back.y)
            }
        }
        val drawContext = scope.drawContext
        val drawContextSize = drawContext.size
        // Saving before clipping lets restore remove the clip, so the later strokes are not
        // limited to the area outside clipPath.
        drawContext.canvas.save()
        try {
            // A Difference clip keeps only the area outside clipPath, so the full-size rect below
            // fills just the surrounding region.
            drawContext.transform.clipPath(clipPath, ClipOp.Difference)
            scope.drawRect(SolidColor(clipColor))
        } finally {
            drawContext.canvas.restore()
            // Puts back the size captured before clipping, so the following draws measure against
            // the same bounds.
            drawContext.size = drawContextSize
        }
        // Half a dp in pixels, for example 1.5 px at density 3, used as the width of the solid
        // outline.
        val dashWidth = with(scope) { 0.5.dp.toPx() }
        scope.drawPath(
            path = clipPath,
            color = strokeColor,
            style = Stroke(width = dashWidth)
        )
        // Uses the highlight color when the state equals any of these four or autoScan is on, so
        // autoScan set to true with any other state still highlights.
        val dimStroke = if (scanState == DetectionStateReady ||
            scanState == DetectionStateCaptured ||
            scanState == AlignedState ||
            scanState == DetectionStateDone || autoScan
        ) highlightColor else dimColor
        AutoScanIndicator.drawAutoScanIndicator(scope, cameraViewMode, rect, dimStroke)
    }
}
