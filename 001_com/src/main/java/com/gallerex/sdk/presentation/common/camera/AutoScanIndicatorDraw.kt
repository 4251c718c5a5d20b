/*
 * Wraps a mode, rect and color in a (DrawScope) -> Unit function object, and each call passes
 * those fixed values on to AutoScanIndicator.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.ui.graphics.drawscope.DrawScope

class AutoScanIndicatorDraw(
    private val cameraViewMode: ScannerMode,
    private val rect: android.graphics.Rect,
    private val color: androidx.compose.ui.graphics.Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        AutoScanIndicator.drawAutoScanIndicator(drawScope, cameraViewMode, rect, color)
    }
}
