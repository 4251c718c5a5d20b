/*
 * Paints overlayColor at 80% alpha, replacing its own alpha, over the draw area except inside
 * holePath, as a draw-content function.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class PathOverlayDrawer(
    private val holePath: Path,
    private val overlayColor: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val ctx = scope.drawContext
        val origSize = ctx.size
        ctx.canvas.save()
        try {
            ctx.transform.clipPath(holePath, ClipOp.Difference)
            scope.drawRect(color = overlayColor.copy(alpha = .80f))
        } finally {
            // Runs even if drawing throws, dropping the hole clip so later drawing in this scope
            // is unclipped.
            ctx.canvas.restore()
            ctx.size = origSize
        }
    }
}
