/*
 * Builds a Compose Path holding one oval from an OvalGeometry's center and radii, which
 * OvalCacheDraw uses as the clip for its overlay.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import com.gallerex.sdk.common.capture.face.OvalGeometry

// ==============================================================================================
// Cache Draw - oval clip path built from the oval's center and radii
// ==============================================================================================
fun createOvalPath(oval: OvalGeometry): Path {
  return Path().apply {
    // The bounding rect starts at center minus radii and spans twice each radius; for example,
    // center (200, 300) with radii 100 and 150 gives left 100, top 150 and a 200 by 300 size.
    addOval(
      Rect(
        offset =
          Offset(
            x = (oval.centerX - oval.radiusX).toFloat(),
            y = (oval.centerY - oval.radiusY).toFloat(),
          ),
        size = Size(
          width = (oval.radiusX * 2.0).toFloat(),
          height = (oval.radiusY * 2.0).toFloat(),
        ),
      ),
    )
  }
}
