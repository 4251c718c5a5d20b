/*
 * Runs simple-mode face recognition on each frame and promotes a run of aligned frames to a
 * finished detection. The analyze call switches to the default dispatcher and runs a
 * FaceDetectionCoroutine with the analyzer's recognizer, cropping only when isEnabled is set. It
 * then updates the per-instance streak counter and returns a selfie image result with the frame's
 * bitmap.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.FaceDetectionCoroutine
import com.gallerex.sdk.domain.analyzer.recognizer.FaceRecognizer
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerMode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimpleFaceAnalyzer(
    private val isEnabled: Boolean,
    private val threshold: Int
) : FrameRecognizer {
    /**
     * Counts consecutive AlignedState frames; any other state resets it to zero, and it persists
     * across analyze calls on this instance.
     */
    private var consecutiveCount = 0

    private val recognizer = FaceRecognizer(RecognizerMode.SIMPLE)
    override suspend fun analyze(
        image: InputImage,
        targetRect: Rect,
        previewSizes: Size,
        normalizedScanAreaSizes: Size
    ): ImageAnalyzingResult {
        return withContext(Dispatchers.Default) {
            val result = withContext(Dispatchers.Unconfined) {
                FaceDetectionCoroutine(
                    faceRecognizer = recognizer,
                    analyzerInputImage = image,
                    previewSizes = previewSizes,
                    normalizedScanAreaSizes = normalizedScanAreaSizes,
                    targetRect = targetRect,
                    cropFace = isEnabled
                )
            }


            // Detection counts as done once the face stayed aligned for more than `threshold` frames in a row
            if (result.imageRecognizerState == AlignedState) consecutiveCount++ else consecutiveCount = 0
            // Example with threshold 2: aligned frames raise the count to 1, 2, 3, and only the
            // third reports DetectionStateDone. A negative threshold makes every frame done.
            val detectionState =
                if (consecutiveCount > threshold) DetectionStateDone else result.imageRecognizerState

            SelfieImageAnalyzingResult(
                targetRect = targetRect,
                recognizedParts = result.facePartList,
                recognizerState = detectionState,
                bitmap = image.bitmapInternal
            )
        }
    }
}
