/*
 * Reads and writes engine.consecutiveCount at the end of every run, so each run's outcome depends
 * on earlier runs. The aligned streak only grows when runs follow one another for successive
 * frames. The text task and the face task share the same inputs, but each gets its own copy of the
 * crop rect.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.AcceptableQuality
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.CenterFlag
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionFailedResult
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DocumentFacePhotoResult
import com.gallerex.sdk.domain.analyzer.recognizer.DocumentRegularTextRecognizerResult
import com.gallerex.sdk.domain.analyzer.recognizer.TooSmallFlag
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Executes the combined recognition pipeline (text and optional face detection).
 *
 * Encapsulates invoking tasks, merging results, applying flags and updating engine consecutive counts.
 */
class CombinedRecognitionJob(
    private val engine: SimpleImageAnalyzer,
    private val cropRect: Rect,
    private val inputImage: InputImage,
    private val previewSize: Size,
    private val normalizedSize: Size,
) {
    /**
     * coroutineScope makes run wait for both async children. If one of them throws, the other is
     * cancelled.
     */
    suspend fun run(): AnalysisResult = coroutineScope {
        val defaultDeferred = async {
            DefaultRecognitionTask(
                engine = engine,
                previewSize = previewSize,
                normalizedSize = normalizedSize,
                cropRect = cropRect,
                inputImage = inputImage,
            ).run()
        }

        val enabledDeferred = async {
            EnabledRecognitionTask(
                engine = engine,
                previewSize = previewSize,
                normalizedSize = normalizedSize,
                cropRect = cropRect,
                inputImage = inputImage,
            ).run()
        }

        // Each task must return exactly these result types; any other type throws
        // ClassCastException here.
        val docFaceResult = enabledDeferred.await() as DocumentFacePhotoResult
        val textResult = defaultDeferred.await() as DocumentRegularTextRecognizerResult

        // When face detection is off, an empty Rect is appended here. The list is then never
        // empty, but Rect.union ignores an empty rect, so that entry does not change the bounds.
        val combinedRect = textResult.resultRectList + docFaceResult.resultRect
        // A failure from either task wins first. After that, a face state that is not aligned
        // comes before the text state. For example, face AlignedState with text AcceptableQuality
        // gives AcceptableQuality.
        val combinedState = when {
            docFaceResult.imageRecognizerState == DetectionFailedResult ||
                textResult.imageRecognizerState == DetectionFailedResult -> DetectionFailedResult
            docFaceResult.imageRecognizerState != AlignedState -> docFaceResult.imageRecognizerState
            textResult.imageRecognizerState != AlignedState -> textResult.imageRecognizerState
            else -> AlignedState
        }

        var finalResult = AnalysisResult(cropRect, combinedRect, combinedState, null)

        if ((finalResult.state == AcceptableQuality || finalResult.state == AlignedState) &&
            finalResult.resultRect.isNotEmpty()
        ) {
            val cropWidth = cropRect.width()
            val cropHeight = cropRect.height()

            // A crop of zero width or height skips the ratio check, which avoids dividing by zero.
            val isTooSmall = if (cropWidth > 0 && cropHeight > 0) {
                val resultBounds = finalResult.resultRect.reduce { acc, r -> Rect(acc).apply { union(r) } }
                val widthRatio = resultBounds.width().toFloat() / cropWidth.toFloat()
                val heightRatio = resultBounds.height().toFloat() / cropHeight.toFloat()
                // For example, a 1000x600 crop with bounds of 350x400 gives a width ratio of 0.35,
                // which is below 0.4, so the result is too small.
                widthRatio < 0.4f || heightRatio < 0.4f
            } else {
                false
            }

            // TooSmallFlag takes priority over CenterFlag. An aligned result that is large enough
            // gets no flag.
            finalResult = when {
                isTooSmall -> finalResult.withFlag(TooSmallFlag)
                finalResult.state == AcceptableQuality -> finalResult.withFlag(CenterFlag)
                else -> finalResult
            }
        }

        // Any run that does not end aligned resets the streak to zero.
        if (finalResult.state == AlignedState) {
            engine.consecutiveCount += 1
        } else {
            engine.consecutiveCount = 0
        }

        // The check is strictly greater than. With threshold 3, the fourth aligned run in a row is
        // flagged, and so is each later aligned run until the streak resets.
        if (engine.consecutiveCount > engine.threshold) {
            finalResult = finalResult.withFlag(DetectionStateDone)
        }

        finalResult
    }
}
