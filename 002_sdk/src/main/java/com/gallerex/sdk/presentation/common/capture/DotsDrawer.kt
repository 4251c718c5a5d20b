package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.gallerex.sdk.presentation.theme.AppColors

/** Draws three dots spread across the vertical centre, sized from the min dimension. */
private object DotsDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // Radius is a twelfth of the shorter side, so dots keep their proportions in any aspect
        // ratio.
        val r = size.minDimension / 12f
        val cy = size.height / 2f
        // Dots sit at fixed fractions of the width, keeping equal spacing between them.
        listOf(0.2f, 0.5f, 0.8f).forEach {
            drawCircle(color = AppColors.dot, radius = r, center = Offset(size.width * it, cy))
        }
    }
}
