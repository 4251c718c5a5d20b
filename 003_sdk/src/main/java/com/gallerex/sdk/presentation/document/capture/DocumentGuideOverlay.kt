/*
 * Draws a document guide over a camera view: a centered rounded rectangle sized from the canvas
 * width and the given aspect ratio, with everything outside it dimmed and a border around it.
 * Stroke color and width animate with isHighlighted, and the canvas alpha animates with isVisible.
 * Once that alpha reaches zero, nothing is drawn.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.appTheme
import kotlin.math.roundToInt

@Composable
fun drawGuideOverlay(
    aspectRatio: Float,
    isHighlighted: Boolean,
    modifier: Modifier,
    isVisible: Boolean,
) {
    // Durations are 0 unless the theme is dark, so in a light theme highlight and visibility
    // changes apply with no transition.
    val useMotion = MaterialTheme.appTheme.isDark
    val animDuration = if (!useMotion) 0 else 180
    val fadeDuration = if (!useMotion) 0 else 250
    val strokeColor by
        animateColorAsState(
            targetValue =
                if (isHighlighted) {
                    ColorPalette.successColor
                } else {
                    ColorPalette.whiteColor.copy(alpha = 0.6f)
                },
            animationSpec =
                tween(durationMillis = animDuration),
            label = "guideStrokeColor",
        )
    // The width is in dp and converted to pixels at draw time, so the border stays 4 or 2 dp
    // whatever the screen density.
    val strokeWidthDp by
        animateFloatAsState(
            targetValue = if (isHighlighted) 4f else 2f,
            animationSpec =
                tween(durationMillis = animDuration),
            label = "guideStrokeWidth",
        )
    val targetAlpha = if (isVisible) 1f else 0f
    val overlayAlpha by
        animateFloatAsState(
            targetValue = targetAlpha,
            animationSpec =
                tween(durationMillis = fadeDuration),
            label = "guideOverlayAlpha",
        )
    // Emits nothing once fully faded out; during a fade-out it keeps drawing until the animated
    // alpha hits 0.
    if (overlayAlpha <= 0f) return

    Canvas(
        modifier = modifier.alpha(overlayAlpha),
    ) {
        val w = size.width.roundToInt()
        val h = size.height.roundToInt()
        val frameW = w * 0.8f
        val frameH = frameW / aspectRatio
        val left = ((w - frameW) / 2f).roundToInt()
        // The frame's bottom edge sits 18% of the canvas height above the bottom; top clamps to 0
        // when the frame is taller than the room left. Example: on a 1000x2000 canvas with ratio
        // 1.5, frameW is 800 and frameH 533.3, giving left 100, innerH 1466.7, top 1107, right 900
        // and bottom 1640.
        val innerH = (h.toFloat() - frameH).coerceAtLeast(0f)
        val topLift = h * 0.18f
        val top = (innerH - topLift).coerceIn(0f, innerH).roundToInt()
        val right = frameW.roundToInt() + left
        val bottom = frameH.roundToInt() + top

        val cutoutRect = Rect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        val cornerRadius = CornerRadius(12.dp.toPx())
        val cutoutPath =
            Path().apply {
                addRoundRect(
                    RoundRect(cutoutRect, cornerRadius),
                )
            }

        // Dim everything outside the guide frame.
        withTransform({
            // Difference clipping limits the dim fill to the area outside the rounded cutout, so
            // the frame interior stays clear.
            clipPath(cutoutPath, ClipOp.Difference)
        }) {
            drawRect(color = ColorPalette.blackColor.copy(alpha = 0.55f))
        }

        // Border
        drawPath(
            path = cutoutPath,
            color = strokeColor,
            style = Stroke(width = strokeWidthDp.dp.toPx()),
        )
    }
}
