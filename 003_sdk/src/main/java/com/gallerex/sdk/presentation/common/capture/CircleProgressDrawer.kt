package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.theme.ColorPalette

// Faint full ring with an 80 degree arc starting at the given angle.
internal fun circleProgressDrawer(sweep: State<Float>): DrawScope.() -> Unit = {
    val strokeWidth = 3.dp.toPx()
    val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    drawArc(
        color = ColorPalette.whiteColor.copy(alpha = 0.35f),
        startAngle = 0f,
        sweepAngle = 360f,
        useCenter = false,
        style = stroke
    )
    drawArc(
        color = ColorPalette.whiteColor,
        startAngle = sweep.value,
        sweepAngle = 80f,
        useCenter = false,
        style = stroke
    )
}
