/*
 * Runs one whole bitmap through the frame recognizer, wrapped as an ML Kit input image with zero
 * rotation, and returns whatever the recognizer produces.
 */
package com.gallerex.sdk.domain.usecase.document

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.google.mlkit.vision.common.InputImage

class BitmapAnalysisFlow(private val bitmap: Bitmap, private val analyzer: FrameRecognizer) {
    suspend operator fun invoke(): Any? {
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        // The bounds span the full bitmap, so a 1080x1920 bitmap gives Rect(0, 0, 1080, 1920) and
        // nothing is cropped.
        val croppedBounds = Rect(0, 0, bitmap.width, bitmap.height)
        val frameSize = Size(bitmap.width, bitmap.height)
        // The same size is used for the frame and the target
        return analyzer.analyze(inputImage, croppedBounds, frameSize, frameSize)
    }
}
