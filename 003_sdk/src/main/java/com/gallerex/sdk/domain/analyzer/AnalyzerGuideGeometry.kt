/*
 * Bundles a frame's normalized size, its visible area, and the guide target in both normalized and
 * source coordinates.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size

internal data class AnalyzerGuideGeometry(
    val normalizedImageSize: Size,
    val visibleRectInNormalizedImage: Rect,
    val targetInNormalizedImage: Rect,
    val targetInSourceImage: Rect,
)
