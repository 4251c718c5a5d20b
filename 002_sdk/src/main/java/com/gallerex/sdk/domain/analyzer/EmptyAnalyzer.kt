/*
 * Implements AnalyzerConfig by returning the same prebuilt result for every frame and ignoring the
 * image, rectangles, sizes and presence flag it receives.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.RecognitionResult
import com.google.mlkit.vision.common.InputImage

internal class EmptyAnalyzer(private val emptyResult: RecognitionResult) : AnalyzerConfig {
    override suspend fun analyze(
        inputImage: InputImage,
        targetRect: Rect,
        imageSize: Size,
        rotatedSize: Size,
        documentPresent: Boolean?,
    ) = emptyResult
}
