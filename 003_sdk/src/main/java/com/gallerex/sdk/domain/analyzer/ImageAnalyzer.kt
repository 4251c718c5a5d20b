/*
 * Per-frame analysis contract: a suspend call takes the frame, its crop, its sizes and an optional
 * document-present hint, and returns a StateProvider.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.StateProvider
import com.google.mlkit.vision.common.InputImage

interface ImageAnalyzer {

    suspend fun analyze(
        image: InputImage,
        cropRect: Rect,
        imageSize: Size,
        rotatedCropSize: Size,
        plausibleDocumentDetected: Boolean?
    ): StateProvider
}
