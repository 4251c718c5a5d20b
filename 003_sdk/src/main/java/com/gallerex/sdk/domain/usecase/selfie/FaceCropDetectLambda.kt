/*
 * Detects faces in one still bitmap by building a centred square crop, converting it to a Rect and
 * handing it to the ImageAnalyzer with the bitmap as an unrotated InputImage. The crop falls back
 * to the full bitmap when no region is built.
 */
package com.gallerex.sdk.domain.usecase.selfie

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.capture.face.CoverRegion
import com.gallerex.sdk.common.capture.face.StillRegion
import com.gallerex.sdk.domain.analyzer.ImageAnalyzer
import com.google.mlkit.vision.common.InputImage

/**
 * Runs face detection on a still bitmap, using a centred square crop of the
 * bitmap as the detection region.
 */
internal class FaceCropDetectLambda(
    private val bitmap: Bitmap,
    private val analyzer: ImageAnalyzer,
    private val callback: AnalyzeSelfieBitmapUseCase
) {

    suspend fun detect(): FaceDetectionResult? {
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        val bitmapSize = Size(bitmap.width, bitmap.height)
        // Centred square (1:1) region of the bitmap; the full bitmap is used
        // when the bitmap or the region is degenerate.
        val width = bitmap.width
        val height = bitmap.height
        // Null only when width or height is zero or negative, which selects the full-bitmap crop
        // below.
        val ms =
            if (width > 0 && height > 0) {
                val w = width.toDouble()
                val h = height.toDouble()
                val aspectRatio = 1.0
                val region =
                    if (doubleArrayOf(w, h, 1.0, 1.0).any { it <= 0.0 }) {
                        CoverRegion(0.0, 0.0, w, h)
                    } else if (w / h > aspectRatio) {
                        val side = h * aspectRatio
                        CoverRegion((w - side) / 2, 0.0, side, h)
                    } else {
                        val side = w / aspectRatio
                        CoverRegion(0.0, (h - side) / 2, w, side)
                    }
                // Converts origin plus size into edge coordinates by truncation; the landscape
                // example becomes left 420, top 0, right 1500, bottom 1080.
                if (region.sw > 0 && region.sh > 0) {
                    StillRegion(
                        region.sx.toInt(),
                        region.sy.toInt(),
                        (region.sx + region.sw).toInt(),
                        (region.sy + region.sh).toInt()
                    )
                } else {
                    null
                }
            } else {
                null
            }
        val detectionCrop =
            if (null != ms) Rect(ms.left, ms.top, ms.right, ms.bottom)
            else Rect(0, 0, bitmap.width, bitmap.height)

        val frameEmitter = analyzer
        // The bitmap size serves as both analysis and bitmap size because detection runs on the
        // bitmap itself.
        val result = frameEmitter.analyze(
            inputImage = inputImage,
            detectionCrop = detectionCrop,
            analysisSize = bitmapSize,
            bitmapSize = bitmapSize,
            onFailure = null
        )
        return result
    }

}
