/*
 * Hands each frame to a CombinedRecognitionJob on the default dispatcher and returns whatever that
 * job's run produces. The analyzer passes itself as the job's engine, along with the target
 * rectangle, image and both sizes.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimpleImageAnalyzer(
        internal val isEnabled: Boolean,
        internal val threshold: Int
) : FrameRecognizer {
    /**
     * Internal, like isEnabled and threshold, so code in the same module, including the job
     * holding this engine, can read and change it.
     */
    internal var consecutiveCount = 0
    override suspend fun analyze(
            image: InputImage,
            targetRect: Rect,
            previewSizes: Size,
            normalizedScanAreaSizes: Size,
    ): ImageAnalyzingResult {
        return withContext(Dispatchers.Default) {
            CombinedRecognitionJob(
                    engine = this@SimpleImageAnalyzer,
                    cropRect = targetRect,
                    inputImage = image,
                    normalizedSize = normalizedScanAreaSizes,
                    previewSize = previewSizes
            ).run()
        }
    }


}
