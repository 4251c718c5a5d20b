/*
 * Runs TextRecognizeCoroutine so that CombinedRecognitionJob can start text recognition as one
 * async child next to face detection. CombinedRecognitionJob casts the result to
 * DocumentRegularTextRecognizerResult.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.TextRecognizeCoroutine
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes the default text recognition pipeline on the unconfined dispatcher.
 */
class DefaultRecognitionTask(
    private val engine: SimpleImageAnalyzer,
    private val previewSize: Size,
    private val normalizedSize: Size,
    private val cropRect: Rect,
    private val inputImage: InputImage,
) {
    /**
     * With Unconfined, the work starts on the caller's thread and continues on whatever thread the
     * suspended call resumes on.
     */
    suspend fun run(): ImageRecognizerResult {
        return withContext(Dispatchers.Unconfined) {
            // A copy is passed so the recognizer cannot change the crop rect used by the face task
            // or the final AnalysisResult.
            TextRecognizeCoroutine(
                inputImage = inputImage,
                previewSize = previewSize,
                normalizedSize = normalizedSize,
                cropRect = Rect(cropRect),
            ).run()
        }
    }
}
