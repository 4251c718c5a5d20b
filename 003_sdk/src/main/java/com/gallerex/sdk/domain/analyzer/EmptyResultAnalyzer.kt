/*
 * Ignores the frame and every argument and returns the StateProvider given at construction on each
 * call.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.StateProvider
import com.google.mlkit.vision.common.InputImage

class EmptyResultAnalyzer(
    private val emptyResult: StateProvider,
) : ImageAnalyzer {
    override suspend fun analyze(
        image: InputImage,
        cropRect: Rect,
        imageSize: Size,
        rotatedCropSize: Size,
        plausibleDocumentDetected: Boolean?
    ): StateProvider {
        // The same instance is returned every time, so any state it holds is shared by all calls.
        return emptyResult
    }
}
