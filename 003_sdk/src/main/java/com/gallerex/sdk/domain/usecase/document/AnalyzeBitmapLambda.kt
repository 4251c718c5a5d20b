/*
 * Wraps the bitmap as an ML Kit InputImage and hands it to the ImageAnalyzer with the full bitmap
 * as crop and size, returning whatever the analyzer produces.
 */
package com.gallerex.sdk.domain.usecase.document

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size

import com.gallerex.sdk.domain.analyzer.ImageAnalyzer
import com.google.mlkit.vision.common.InputImage

/** Runs ML Kit analysis against provided bitmap input. */
class AnalyzeBitmapLambda(
    private val bitmap: Bitmap,
    private val analyzer: ImageAnalyzer
) {
    suspend operator fun invoke(): Any? {
        // Rotation 0 treats the bitmap as already upright.
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        // The crop spans the whole bitmap: a 640x480 bitmap gives Rect(0, 0, 640, 480).
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val size = Size(bitmap.width, bitmap.height)
        return analyzer.analyze(
            image = inputImage,
            cropRect = rect,
            imageSize = size,
            rotatedCropSize = size,
            plausibleDocumentDetected = null
        )
    }
}
