/*
 * Analyses one camera frame for a document by running text recognition and, when ocrEnabled is
 * set, face detection concurrently on the Default dispatcher. The two results are merged into a
 * single DocumentImageAnalyzingResult: their rects are joined and their states picked by priority.
 * The state is then reclassified by how much of the target rect the detections cover, and finally
 * adjusted by the caller's plausibleDocumentDetected hint. consecutiveFrontSideResultCount
 * persists across analyze calls on the same instance, so the state returned for a frame depends on
 * the frames analysed before it.
 */
package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.recognizer.BackSideState
import com.gallerex.sdk.domain.analyzer.recognizer.DetectorHolder
import com.gallerex.sdk.domain.analyzer.recognizer.DocumentFacePhotoRecognizerResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceRecognizer2
import com.gallerex.sdk.domain.analyzer.recognizer.FrontSideState
import com.gallerex.sdk.domain.analyzer.recognizer.InvalidState
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.PassportState
import com.gallerex.sdk.domain.analyzer.recognizer.StateProvider
import com.gallerex.sdk.domain.analyzer.recognizer.SuccessState
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DocumentImageAnalyzer(
    private val ocrEnabled: Boolean,
    private val maxConsecutiveFixedDocumentFrames: Int,
) : ImageAnalyzer {

    private var consecutiveFrontSideResultCount: Int = 0

    override suspend fun analyze(
        image: InputImage,
        cropRect: Rect,
        imageSize: Size,
        rotatedCropSize: Size,
        plausibleDocumentDetected: Boolean?
    ): StateProvider = withContext(Dispatchers.Default) {

        // Each recognizer gets its own copy of cropRect, so neither sees changes the other makes
        // to it.
        val textRecognition = async {
            DetectorHolder.recognize(image, imageSize, rotatedCropSize, Rect(cropRect))
        }

        val faceDetection = async {
            if (ocrEnabled) {
                FaceRecognizer2.recognize(image, imageSize, rotatedCropSize, Rect(cropRect))
            } else {
                // With OCR off, the face branch adds an empty Rect and a Success state, so it
                // never decides the merged state.
                DocumentFacePhotoRecognizerResult(Rect(), SuccessState.INSTANCE)
            }
        }

        // Both tasks are already running, so awaiting face first does not serialise the work.
        val outcomeFromFace = faceDetection.await()
        val outcomeFromText = textRecognition.await()

        val merged = DocumentImageAnalyzingResult(
            cropRect,
            outcomeFromText.resultRectList + outcomeFromFace.resultRect,
            when {
                // Priority: Invalid from either side wins; otherwise a non-success face state,
                // then a non-success text state, and Success only when both succeed.
                outcomeFromFace.imageRecognizerState == InvalidState.INSTANCE ||
                        outcomeFromText.imageRecognizerState == InvalidState.INSTANCE ->
                    InvalidState.INSTANCE

                outcomeFromFace.imageRecognizerState != SuccessState.INSTANCE ->
                    outcomeFromFace.imageRecognizerState

                outcomeFromText.imageRecognizerState != SuccessState.INSTANCE ->
                    outcomeFromText.imageRecognizerState

                else -> SuccessState.INSTANCE
            }
        ).let {
            // Coverage check on the union of all detected rects; e.g. target 1000x600 with a union
            // 350 wide gives 0.35 < 0.4, so the state becomes BackSide.
            if ((it.recognizerState == PassportState.INSTANCE ||
                        it.recognizerState == SuccessState.INSTANCE) &&
                it.resultRectList.isNotEmpty()
            ) {
                val cWidth = it.targetRect.width()
                val cHeight = it.targetRect.height()
                val tooSmallForPassport =
                    if (cWidth <= 0 || cHeight <= 0) {
                        false
                    } else {
                        val unionRect = it.resultRectList.reduce { acc, rect ->
                            Rect(acc).also { u -> u.union(rect) }
                        }
                        unionRect.width().toFloat() / cWidth < 0.4f ||
                                unionRect.height().toFloat() / cHeight < 0.4f
                    }
                when {
                    tooSmallForPassport ->
                        it.copy(recognizerState = BackSideState.INSTANCE)
                    // Passport with enough coverage is reported as FrontSide, while Success passes
                    // through unchanged.
                    it.recognizerState == PassportState.INSTANCE ->
                        it.copy(recognizerState = FrontSideState.INSTANCE)
                    else -> it
                }
            } else {
                it
            }
        }.let { base ->
            when {
                // An explicit false resets the streak and forces Passport unless the frame is
                // Invalid. A null hint is treated like true.
                plausibleDocumentDetected == false -> {
                    consecutiveFrontSideResultCount = 0
                    if (base.recognizerState == InvalidState.INSTANCE) {
                        base
                    } else {
                        base.copy(recognizerState = PassportState.INSTANCE)
                    }
                }

                else -> {
                    if (base.recognizerState == SuccessState.INSTANCE) {
                        consecutiveFrontSideResultCount++
                    } else {
                        consecutiveFrontSideResultCount = 0
                    }
                    // With a maximum of 3, the fourth Success in a row and every one after it
                    // becomes NoDocument until a non-success frame resets the count.
                    if (consecutiveFrontSideResultCount > maxConsecutiveFixedDocumentFrames) {
                        base.copy(recognizerState = NoDocumentState.INSTANCE)
                    } else {
                        base
                    }
                }
            }
        }

        // The caller's hint is recorded as given, including null, regardless of which branch ran.
        merged.copy(
            documentPresent = plausibleDocumentDetected
        )
    }
}
