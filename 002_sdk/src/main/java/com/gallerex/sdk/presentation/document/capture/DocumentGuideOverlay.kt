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
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.capture.CropFractions
import com.gallerex.sdk.presentation.theme.AppColors
import com.gallerex.sdk.presentation.theme.ThemeAccess
import kotlin.math.roundToInt

/**
 * Transparent overlay with a "punch-hole" cut-out.
 *
 * - [aspectRatio] is the width/height ratio of the cut-out.
 * - [highlighted] switches the stroke colour and width to indicate a good position.
 * - [visible] fades the whole overlay in or out.
 * - [fractions] sets the cut-out width and its vertical offset from the bottom.
 *
 * The overlay itself contains no status logic.
 */
@Composable
fun DocumentGuideOverlay(
    aspectRatio: Float,
    highlighted: Boolean,
    modifier: Modifier,
    visible: Boolean,
    fractions: CropFractions = CropFractions.Default,
) {
    // Theme extras decide whether the transitions below animate or jump straight to their targets.
    val ext = com.gallerex.sdk.presentation.theme.ThemeAccess.extended(MaterialTheme)

    // Animations are disabled entirely when ext.animationsEnabled is false.
    val dur = if (ext.animationsEnabled) 180 else 0

    // Colours / strokes animate over `dur` ms (0 when animations are disabled).
    val lineColor by animateColorAsState(
        targetValue = if (highlighted) AppColors.highlight else AppColors.outline.copy(alpha = 0.6f),
        animationSpec = tween(durationMillis = dur),
        label = "guideStrokeColor",
    )
    // The animated value is in dp units (2 or 4) and becomes pixels only at draw time, so it
    // tracks screen density.
    val strokePx by animateFloatAsState(
        targetValue = if (highlighted) 4.dp.value else 2.dp.value,
        animationSpec = tween(durationMillis = dur),
        label = "guideStrokeWidth",
    )

    // Overall visibility animation (fade in/out).
    val overlayAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = if (ext.animationsEnabled) 250 else 0),
        label = "guideOverlayAlpha",
    )

    // Skipping composition of the Canvas at zero alpha avoids drawing the scrim and clip path
    // while hidden.
    if (overlayAlpha <= 0f) return   // nothing to draw when fully transparent

    Canvas(modifier = modifier.alpha(overlayAlpha)) {
        val canvasW = size.width.roundToInt()
        val canvasH = size.height.roundToInt()

        // The cut-out width is a fraction of the canvas width, and its height follows from the
        // aspect ratio. For example, a 1000 px width at fraction 0.9 gives 900 px, and ratio 1.5
        // gives 600 px high.
        val frameW = (canvasW * fractions.widthFraction)
        val frameH = frameW / aspectRatio
        val leftPx = ((canvasW - frameW) / 2f).roundToInt()
        // When the frame is taller than the canvas, this clamps to 0 so the cut-out is pinned to
        // the top instead of going negative.
        val maxTop = (canvasH - frameH).coerceAtLeast(0f)
        // The top edge sits a bottom-margin fraction above the lowest possible position. With a
        // 2000 px canvas and a 600 px frame, maxTop is 1400, and a 0.1 margin gives 1400 - 200 =
        // 1200. The coercion keeps it inside [0, maxTop].
        val apexPx = (maxTop - canvasH * fractions.bottomMarginFraction)
            .coerceIn(0f, maxTop)
            .roundToInt()

        // Edges are rounded to whole pixels so the scrim hole and the stroke line up exactly.
        val cutoutRect = Rect(
            left = leftPx.toFloat(),
            top = apexPx.toFloat(),
            right = (leftPx + frameW.roundToInt()).toFloat(),
            bottom = (apexPx + frameH.roundToInt()).toFloat(),
        )

        val cornerRadius = CornerRadius(12.dp.toPx())
        val path = Path().apply { addRoundRect(RoundRect(cutoutRect, cornerRadius)) }

        // Dimmed area with hole
        clipPath(path, clipOp = ClipOp.Difference) {
            drawRect(
                color = AppColors.scrim.copy(alpha = 0.55f),
            )
        }

        // Stroke
        drawPath(
            path = path,
            color = lineColor,
            style = Stroke(width = strokePx.dp.toPx()),
        )
    }
}
