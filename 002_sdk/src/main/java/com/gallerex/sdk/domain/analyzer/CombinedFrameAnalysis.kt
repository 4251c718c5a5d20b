/*
 * Runs selfie and document recognition on one frame at the same time, joins their rectangles and
 * states, and then corrects the state using two later steps. The coverage step turns a detecting
 * or cut-off state into an edge or corner cutoff, based on how much of the target the found
 * rectangles span. The presence step uses session.lostCount, which this class reads and writes and
 * which carries over from frame to frame. Frames of one session therefore need to be analyzed one
 * after another for the count to mean consecutive frames.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.CutoffCorner
import com.gallerex.sdk.domain.analyzer.recognizer.CutoffDetected
import com.gallerex.sdk.domain.analyzer.recognizer.CutoffEdge
import com.gallerex.sdk.domain.analyzer.recognizer.DetectingRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.LostRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.PartialRecognitionResult
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerIssue
import com.gallerex.sdk.domain.analyzer.recognizer.StableRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.recognizeDocument
import com.gallerex.sdk.domain.analyzer.recognizer.recognizeSelfie
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CombinedFrameAnalysis(
    private val session: RecognizerSession,
    private val targetRect: Rect,
    private val inputImage: InputImage,
    private val documentPresent: Boolean?,
    private val imageSize: Size,
    private val rotatedSize: Size,
) {
    suspend fun analyze(): DocumentImageAnalyzingResult = coroutineScope {
        val selfieDeferred = async {
            // Each job gets its own copy of targetRect, so any change a recognizer makes to its
            // argument reaches neither targetRect nor the other job.
            recognizeSelfie(inputImage, imageSize, rotatedSize, Rect(targetRect))
        }
        val documentDeferred = async {
            if (session.enabled) {
                recognizeDocument(inputImage, imageSize, rotatedSize, Rect(targetRect))
            } else {
                // A disabled document recognizer adds one empty rect and Detecting, which
                // mergeRecognizerState passes over, so the selfie state decides.
                PartialRecognitionResult(Rect(), DetectingRecognizerState.Default)
            }
        }

        // Both jobs are already running, so the await order does not matter; if either fails,
        // coroutineScope cancels the other and rethrows.
        val documentResult = documentDeferred.await()
        val selfieResult = selfieDeferred.await()

        val targetBoundingBox = targetRect
        val mergedRects = selfieResult.rects + documentResult.rects
        val mergedState: RecognizerIssue = mergeRecognizerState(selfieResult.state, documentResult.state)

        var sanityResult = DocumentImageAnalyzingResult(
            targetRect = targetBoundingBox,
            resultRectList = mergedRects,
            recognizerState = mergedState
        )

        // While still detecting or cut off, found rects covering less than 40% of the target
        // in either dimension are reported as an edge cutoff.
        val state = sanityResult.recognizerState
        // Only these two states are refined; Stable and every other issue pass through this step
        // unchanged.
        if ((state == CutoffDetected.Default || state == DetectingRecognizerState.Default) &&
            sanityResult.resultRectList.isNotEmpty()
        ) {
            var edgeCutoff = false
            // Guards the ratio divisions below against a zero-sized target.
            if (sanityResult.targetRect.width() > 0 && sanityResult.targetRect.height() > 0) {
                // reduce is safe because the list was checked non-empty; it builds the bounding
                // box of all found rects without changing any of them.
                val unionRect = sanityResult.resultRectList.reduce { acc, next ->
                    val r = Rect(acc)
                    r.union(next)
                    r
                }
                val unionWidth = unionRect.width()
                val unionHeight = unionRect.height()

                val widthRatio = unionWidth.toFloat() / sanityResult.targetRect.width()
                val heightRatio = unionHeight.toFloat() / sanityResult.targetRect.height()

                // Example: target 1000x600 and union 350x500 give widthRatio 0.35, which is below
                // 0.40, so the state becomes CutoffEdge.
                if (widthRatio < 0.40f || heightRatio < 0.40f) {
                    sanityResult = sanityResult.copy(recognizerState = CutoffEdge.Default)
                    edgeCutoff = true
                }
            }

            // CutoffDetected with enough coverage becomes CutoffCorner, while Detecting with
            // enough coverage stays Detecting.
            if (!edgeCutoff && state == CutoffDetected.Default) {
                sanityResult = sanityResult.copy(recognizerState = CutoffCorner.Default)
            }
        }

        // Lost detection: counts consecutive frames that are still detecting
        if (documentPresent == false) {
            // This runs after the coverage step, so any non-stable state, including a CutoffEdge
            // or CutoffCorner just set, becomes CutoffDetected.
            session.lostCount = 0
            if (sanityResult.recognizerState != StableRecognizerState.Default) {
                sanityResult = sanityResult.copy(recognizerState = CutoffDetected.Default)
            }
        } else {
            if (sanityResult.recognizerState == DetectingRecognizerState.Default) {
                // A null presence flag counts the same as true.
                session.lostCount++
            } else {
                session.lostCount = 0
            }

            // The comparison is strict: with lostThreshold 3, the fourth consecutive Detecting
            // frame is the first one reported as Lost.
            if (session.lostCount > session.lostThreshold) {
                sanityResult = sanityResult.copy(recognizerState = LostRecognizerState.Default)
            }
        }

        sanityResult.copy(documentPresent = documentPresent)
    }

    /**
     * Stable wins if either recognizer is stable; otherwise the document state takes precedence
     * over the selfie state unless it is still detecting.
     */
    private fun mergeRecognizerState(
        selfieState: RecognizerIssue,
        documentState: RecognizerIssue
    ): RecognizerIssue {
        // Example: document CutoffDetected with selfie Detecting gives CutoffDetected, and both
        // Detecting gives Detecting.
        if (documentState != StableRecognizerState.Default && selfieState != StableRecognizerState.Default) {
            return when {
                documentState != DetectingRecognizerState.Default -> documentState
                selfieState != DetectingRecognizerState.Default -> selfieState
                else -> DetectingRecognizerState.Default
            }
        }

        return StableRecognizerState.Default
    }
}
