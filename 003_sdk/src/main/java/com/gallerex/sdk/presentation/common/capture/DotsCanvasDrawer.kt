package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.gallerex.sdk.presentation.theme.ColorPalette

// Three dots along the vertical center, at 20%, 50% and 80% of the width.
internal val dotsCanvasDrawer: DrawScope.() -> Unit = {
    val dotRadius = size.minDimension / 12f
    val centerY = size.height / 2f

    listOf(0.2f, 0.5f, 0.8f).forEach { fraction ->
        drawCircle(
            color = ColorPalette.whiteColor,
            radius = dotRadius,
            center = Offset(size.width * fraction, centerY)
        )
    }
}
