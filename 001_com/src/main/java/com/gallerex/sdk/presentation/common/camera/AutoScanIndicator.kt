/*
 * Outlines a detection area on a Compose draw scope in a chosen color, picking the shape from the
 * scanner mode's ordinal.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

object AutoScanIndicator {
    /**
     * Converts the integer Android rect to a float top-left and size and strokes it 10 px wide;
     * for example, rect (100, 200, 500, 450) gives offset (100, 200) and size 400 by 250.
     */
    fun drawAutoScanIndicator(
        drawScope: DrawScope,
        cameraViewMode: ScannerMode,
        rect: android.graphics.Rect,
        color: Color
    ) {
        with(drawScope) {
            // Modes by ordinal: 0-1 draw an oval, 2-4 a rounded rectangle, any other mode nothing.
            when (cameraViewMode.ordinal) {
                0, 1 -> drawOval(
                    color = color,
                    topLeft = Offset(rect.left.toFloat(), rect.top.toFloat()),
                    size = Size(
                        (rect.right - rect.left).toFloat(),
                        (rect.bottom - rect.top).toFloat()
                    ),
                    style = Stroke(width = 10f)
                )
                // Corners use a fixed 24 px radius whatever the rect's size.
                2, 3, 4 -> drawRoundRect(
                    color = color,
                    topLeft = Offset(rect.left.toFloat(), rect.top.toFloat()),
                    size = Size(
                        (rect.right - rect.left).toFloat(),
                        (rect.bottom - rect.top).toFloat()
                    ),
                    cornerRadius = CornerRadius(24f, 24f),
                    style = Stroke(width = 10f)
                )
                else -> Unit
            }
        }
    }
}
