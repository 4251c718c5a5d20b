package com.gallerex.sdk.domain.usecase.selfie

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size

import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.google.mlkit.vision.common.InputImage

/**
 * Rotation 0 means the bitmap is treated as already upright.
 */
class SelfieAnalysisUseCase (private val bitmap: Bitmap, private val analyzer: FrameRecognizer){
    // The whole bitmap is used as crop area, and its size as both image and preview size
    suspend fun analyzeBitmap() = InputImage.fromBitmap(bitmap,0).let {
        // A 480x640 bitmap gives Rect(0,0,480,640) and Size(480,640) for both sizes.
        val size = Size(bitmap.width, bitmap.height)
        analyzer.analyze(it, Rect(0,0, bitmap.width, bitmap.height), size, size)
    }
}
