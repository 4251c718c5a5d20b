/*
 * Supplies the face half of CombinedRecognitionJob. When detection is disabled, it returns a
 * neutral result right away, so the text result alone decides the combined state.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.DocumentFacePhotoResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceDetectCoroutine
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes face detection if enabled on the engine; otherwise returns aligned state.
 */
class EnabledRecognitionTask(
    private val engine: SimpleImageAnalyzer,
    private val previewSize: Size,
    private val normalizedSize: Size,
    private val cropRect: Rect,
    private val inputImage: InputImage,
) {
    /**
     * An empty Rect with AlignedState leaves the combined state to the text task and does not
     * widen the union of result rects. It does not touch the engine's streak either.
     */
    suspend fun run(): ImageRecognizerResult {
        if (!engine.isEnabled) {
            return DocumentFacePhotoResult(resultRect = Rect(), imageRecognizerState = AlignedState)
        }

        // Runs the detector on the Unconfined dispatcher, the same way the text task does.
        return withContext(Dispatchers.Unconfined) {
            FaceDetectCoroutine(
                inputImage = inputImage,
                previewSize = previewSize,
                normalizedSize = normalizedSize,
                cropRect = Rect(cropRect),
            ).run()
        }
    }
}
