/*
 * Draws the content first and then a tinted rectangle over it, leaving a transparent oval hole
 * when a clip path is given.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class OvalClipOverlay(
    private val clipPath: Path?,
    private val color: Color,
    private val alpha: Float,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScore: ContentDrawScope) {
        drawScore.drawContent()

        val path = clipPath
        if (path == null) {
            drawScore.drawRect(
                color = color,
                alpha = alpha,
            )
        } else {
            // ClipOp.Difference excludes the oval from the fill. Restoring the canvas in finally
            // removes the clip even if drawing throws. The saved size is put back so later drawing
            // sees the original bounds.
            val drawContext = drawScore.drawContext
            val size = drawContext.size
            drawContext.canvas.save()
            try {
                drawContext.transform.clipPath(path = path, clipOp = ClipOp.Difference)
                drawScore.drawRect(color = color, alpha = alpha)
            } finally {
                drawContext.canvas.restore()
                drawContext.size = size
            }
        }
    }
}
