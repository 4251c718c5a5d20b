/*
 * Runs face recognition for one frame on Dispatchers.Default and tracks how many successful frames
 * have arrived in a row. The recognizer is built once in SIMPLE mode and reused across calls.
 * stableCount also persists between calls, so one instance serves one stream of frames.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.FaceRecognizer
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognitionMode
import com.gallerex.sdk.domain.analyzer.recognizer.SuccessState
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AsyncImageAnalyzer(
    private val stableThreshold: Int,
) : ImageAnalyzer {
    private val recognizer = FaceRecognizer(recognitionMode = RecognitionMode.SIMPLE)
    /**
     * Grows by one on each SuccessState frame and drops to 0 on any other state; nothing else
     * resets it.
     */
    private var stableCount = 0

    suspend override fun analyze(
        image: InputImage,
        rect: Rect,
        previewSize: Size,
        scanAreaSize: Size,
        documentPresent: Boolean?
    ): SelfiePhotoAnalyzingResult {
        return withContext(Dispatchers.Default) {
            var analysisResult = recognizer.processImageCoroutine(image, previewSize, scanAreaSize, rect)

            // Count consecutive frames recognized as successful
            if (analysisResult.imageRecognizerState == SuccessState.INSTANCE) {
                stableCount++
            } else {
                stableCount = 0;
            }

            // With stableThreshold 3, four successes in a row give counts 1, 2, 3 and 4, and only
            // the fourth is reported as NoDocumentState. Each later success also stays above 3 and
            // is replaced, until a non-success frame resets the count.
            if (stableCount > stableThreshold) {
                analysisResult = analysisResult.copy(imageRecognizerState = NoDocumentState.INSTANCE)
            }

            // The face parts and state come from the recognizer, the rect is echoed from the
            // caller, and the bitmap is whatever the InputImage holds internally, which may be
            // null.
            return@withContext SelfiePhotoAnalyzingResult(
                rect,
                analysisResult.facePartList,
                analysisResult.imageRecognizerState,
                image.bitmapInternal,
            )
        }
    }
}
