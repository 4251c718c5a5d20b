/*
 * Acts as a drawWithCache block that builds the oval clip path in the cache scope, so the path is
 * reused across draws. It hands the path to OvalClipOverlay for drawing.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.common.capture.face.OvalGeometry

class OvalCacheDraw(
    private val oval: OvalGeometry?,
    private val color: Color,
    private val alpha: Float,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheDrawScore: CacheDrawScope): DrawResult {
        // A null oval yields a null path, and the overlay then tints the whole area.
        val clipPath = oval?.let { createOvalPath(it) }
        return cacheDrawScore.onDrawWithContent(
            OvalClipOverlay(
                clipPath = clipPath,
                color = color,
                alpha = alpha,
            ),
        )
    }
}
