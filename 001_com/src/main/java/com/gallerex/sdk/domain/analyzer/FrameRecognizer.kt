/*
 * Contract for a suspending analysis of one frame, given a target rect, the preview size and the
 * scan-area size.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage

interface FrameRecognizer {
    suspend fun analyze(
        image: InputImage,
        targetRect: Rect,
        previewSizes: Size,
        normalizedScanAreaSizes: Size) : ImageAnalyzingResult
}
