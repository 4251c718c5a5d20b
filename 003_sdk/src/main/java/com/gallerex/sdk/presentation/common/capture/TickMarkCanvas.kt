/*
 * Draws a two-stroke check mark whose points are fractions of the canvas size. It implements
 * (DrawScope) -> Unit, so an instance can be passed directly as a Canvas onDraw.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class TickMarkCanvas(private val color: Color) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    // The stroke is a fixed 2.5 dp converted with the current density, so its thickness does not
    // grow with the canvas.
    val stroke = with(scope) { 2.5.dp.toPx() }
    val width = scope.size.width
    val height = scope.size.height
    // On a 24 by 24 px canvas the points are (5.28, 13.2), (10.08, 18) and (18.72, 7.2): a short
    // stroke down, then a long stroke up.
    val start = Offset(width * 0.22f, height * 0.55f)
    val middle = Offset(width * 0.42f, height * 0.75f)
    val end = Offset(width * 0.78f, height * 0.30f)
    // Round caps on both lines overlap at the middle point, so the joint looks continuous.
    scope.drawLine(color, start, middle, stroke, StrokeCap.Round)
    scope.drawLine(color, middle, end, stroke, StrokeCap.Round)
  }
}
