/*
 * Draws camera scan frames on a Compose canvas from an android.graphics.Rect in integer pixels.
 * drawAutoScanIndicator picks a shape from the view mode's ordinal and hands off to a private
 * helper. Each helper turns the Rect's left and top into an Offset, and its size into a Size, with
 * a 10-pixel stroke.
 */
package com.gallerex.sdk.presentation.common.camera

import android.graphics.Rect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Used for both axes, so the corners are circular arcs in canvas pixels.
 */
private const val SCANNER_CORNER_RADIUS_PX = 24f

fun DrawScope.drawAutoScanIndicator(
  cameraViewMode: CameraViewMode,
  rect: Rect,
  color: Color,
) =
  // The first two view modes use an oval frame, the next three a rounded rectangle
  when (cameraViewMode.ordinal) {
    0, 1 -> {
      drawOvalIndicator(rect = rect, color = color)
    }
    2, 3, 4 -> {
      drawRectIndicator(rect = rect, color = color)
    }
    else -> {
      // Nothing to draw
    }
  }

private fun DrawScope.drawRectIndicator(rect: Rect, color: Color) {
  // For Rect(10, 20, 110, 70), topLeft is (10, 20) and size is 100x50. The stroke is centred on
  // that outline.
  drawRoundRect(
    color = color,
    topLeft =
      Offset(
        x = rect.left.toFloat(),
        y = rect.top.toFloat(),
      ),
    size = Size(width = (rect.right - rect.left).toFloat(), height = (rect.bottom - rect.top).toFloat()),
    cornerRadius =
      CornerRadius(
        x = SCANNER_CORNER_RADIUS_PX,
        y = SCANNER_CORNER_RADIUS_PX,
      ),
    style =
      Stroke(
        width = 10f,
      ),
  )
}

private fun DrawScope.drawOvalIndicator(rect: Rect, color: Color) {
  drawOval(
    color = color,
    topLeft =
      Offset(
        x = rect.left.toFloat(),
        y = rect.top.toFloat(),
      ),
    size = Size(width = (rect.right - rect.left).toFloat(), height = (rect.bottom - rect.top).toFloat()),
    style = Stroke(width = 10f),
  )
}

fun DrawScope.pulsatingOval(
  rect: Rect,
  color: Color,
  strokeWidth: Float,
) {
  // The stroke width comes from the caller, so the thickness can change between draws while the
  // bounds stay the same.
  drawOval(
    color = color,
    topLeft =
      Offset(
        x = rect.left.toFloat(),
        y = rect.top.toFloat(),
      ),
    size = Size(width = (rect.right - rect.left).toFloat(), height = (rect.bottom - rect.top).toFloat()),
    style = Stroke(width = strokeWidth),
  )
}
