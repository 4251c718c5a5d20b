/*
 * Records the node's content into a graphics layer on each draw, then either draws it plain or
 * draws a blurred copy with the sharp content painted again inside the face oval. The layers, blur
 * effect and oval path are built once per cache pass, while the onDrawWithContent block runs on
 * every draw.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.Dp
import com.gallerex.sdk.common.capture.face.OvalGeometry

internal class BlurDrawCacheLambda(
    private val blurRadius: Dp,
    private val faceArea: OvalGeometry?,
    private val clipEnabled: Boolean,

    ) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cache: CacheDrawScope): DrawResult {
        val blurPx = with(cache) { blurRadius.toPx() }
        val contentLayer = cache.obtainGraphicsLayer()
        val blurredLayer = cache.obtainGraphicsLayer()

        // Decal edge treatment counts pixels outside the layer as transparent, so the blur fades
        // out at the edges instead of smearing the border pixels.
        blurredLayer.renderEffect = BlurEffect(
            radiusX = blurPx,
            radiusY = blurPx,
            edgeTreatment = TileMode.Decal,
        )

        val clipPath = faceArea?.let { createOvalPath(it) }

        return cache.onDrawWithContent {
            contentLayer.record {
                this@onDrawWithContent.drawContent()
            }

            if (!clipEnabled) {
                drawLayer(contentLayer)
                return@onDrawWithContent
            }

            // The blurred layer replays the already recorded content layer, so drawContent runs
            // only once per draw and the blur comes from the render effect alone.
            blurredLayer.record {
                drawLayer(contentLayer)
            }

            drawLayer(blurredLayer)

            // Draw the unblurred content again inside the face oval
            if (clipPath != null) {
                // With no face area the clip path is null, so only the blurred content shows.
                withTransform({ clipPath(clipPath, ClipOp.Intersect) }) {
                    drawLayer(contentLayer)
                }
            }
        }
    }
}
