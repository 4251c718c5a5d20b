/*
 * Draws the face-capture guide. When intensity is positive, it shades the whole canvas except an
 * oval cut from the oval geometry. It then draws one round-capped line per tick in the ring,
 * starting at the tick point and pointing along the tick's (nx, ny) direction. All inputs are
 * private vals fixed at construction, so a change in intensity or rotation needs a new instance.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.capture.face.OvalGeometry
import com.gallerex.sdk.common.capture.face.TickRingLayout
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow

internal class GuideTicksCanvasLambda(
    private val intensity: Float,
    private val tickRing: TickRingLayout,
    private val oval: OvalGeometry,
    private val shadeColor: Color,
    private val tickLength: Float,
    private val rotation: Float,
    private val tickColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // Dim everything outside the oval.
        if (intensity > 0f) {
            // The oval's bounding box is the center plus or minus the radius on each axis. For
            // example, center (200, 300) with radii (100, 150) gives left 100, top 150, right 300
            // and bottom 450.
            val holePath = Path().apply {
                addOval(
                    Rect(
                        left = (oval.centerX - oval.radiusX).toFloat(),
                        top = (oval.centerY - oval.radiusY).toFloat(),
                        right = (oval.centerX + oval.radiusX).toFloat(),
                        bottom = (oval.centerY + oval.radiusY).toFloat(),
                    )
                )
            }
            // Difference removes the oval from the clip, so the rect paints only outside it. Alpha
            // is intensity × 0.55, for example 0.55 at intensity 1.
            clipPath(holePath, ClipOp.Difference) {
                drawRect(shadeColor.copy(alpha = intensity * 0.55f))
            }
        }

        // Ticks on top; each grows with intensity and with closeness to the rotation angle.
        val strokeWidth = 4.dp.toPx()
        tickRing.ticks.forEach { t ->
            val lenPx = (tickLength * 20f * max(0f, cos(t.angle - rotation)).pow(4) + (intensity * 8.5f + 0.5f)).dp.toPx()
            // The line reaches lenPx only if (nx, ny) is unit length. Round caps add half the 4 dp
            // stroke at each end.
            drawLine(
                color = tickColor,
                start = Offset(t.x, t.y),
                end = Offset(t.x + t.nx * lenPx, t.y + t.ny * lenPx),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
        }
    }
}
