/*
 * Implements FrameRecognizer by ignoring each frame and its geometry and returning the same result
 * object, supplied at construction, on every call.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.google.mlkit.vision.common.InputImage

class EmptyImageAnalyzer(private val emptyResult: ImageAnalyzingResult) : FrameRecognizer {

    override suspend fun analyze(
            image: InputImage,
            targetRect: Rect,
            previewSizes: Size,
            normalizedScanAreaSizes: Size
    ): ImageAnalyzingResult {
        return emptyResult
    }
}
