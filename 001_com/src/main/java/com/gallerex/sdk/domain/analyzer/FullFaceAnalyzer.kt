/*
 * Runs full-mode face recognition on a camera frame and wraps the outcome as a selfie video
 * result. The analyze call moves to the default dispatcher, builds a FaceDetectionCoroutine from
 * the analyzer's recognizer with face cropping on, then copies its face parts and recognizer state
 * into the result.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.FaceDetectionCoroutine
import com.gallerex.sdk.domain.analyzer.recognizer.FaceRecognizer
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerMode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FullFaceAnalyzer : FrameRecognizer {

    /**
     * One recognizer is created per analyzer and reused for every frame it analyzes.
     */
    private val recognizer = FaceRecognizer(RecognizerMode.FULL)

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
                    cropFace = true
                )
            }
            // The ML assistant flag is fixed to true here, while the challenge and bitmap fields
            // keep their defaults.
            SelfieVideoAnalyzingResult(
                targetRect = targetRect,
                facePartsList = result.facePartList,
                isMlAssistantAvailable = true,
                recognizerState = result.imageRecognizerState
            )
        }
    }
}
