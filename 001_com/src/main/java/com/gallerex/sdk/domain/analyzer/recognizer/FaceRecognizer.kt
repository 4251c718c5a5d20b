/*
 * Runs ML Kit face detection on one frame and turns the first detected face into guidance for a
 * selfie capture. processImage suspends until the detector's Task settles.
 * createFaceImageAnalyzingResult scales the face box and its landmarks into preview space as
 * FaceFeature boxes, then picks one state: no face, too close, too far, several faces, or the
 * mode's centering and head-pose result. Face size is judged only from the Scull box, and pose
 * only from the eye and nose boxes. A detector failure, a cancellation or an exception while
 * building the result gives DetectionFailedResult with no features.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.domain.analyzer.ImageGeometry
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine

class FaceRecognizer(private val mode: RecognizerMode) : ImageRecognizer() {

    /**
     * Created on the first processImage call and reused for this instance; LANDMARK_MODE_ALL
     * supplies the eye and nose points the pose checks need.
     */
    private val detector by lazy {
        val faceDetectorOptions = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
        FaceDetection.getClient(faceDetectorOptions)
    }

    /**
     * targetPreviewViewfinderRect must be in the same space as targetPreviewDimensions, because it
     * is compared directly with the boxes scaled into that space.
     */
    suspend fun processImage(
        image: InputImage,
        imageDimensions: Size,
        targetPreviewDimensions: Size,
        targetPreviewViewfinderRect: Rect,
        isFrontCamera: Boolean
    ): FaceImageAnalyzingResult {
        // Play Services completion listeners run on every outcome, so a failed or canceled task
        // reaches both its own listener and the completion listener, and every path resumes
        // through ErrorLogger.resumeSafely.
        val result = suspendCancellableCoroutine { continuation ->
            detector.process(image)
                .addOnFailureListener {
                    ErrorLogger.resumeSafely(continuation, FaceImageAnalyzingResult(emptyList(), DetectionFailedResult))
                }
                .addOnCanceledListener {
                    ErrorLogger.resumeSafely(continuation, FaceImageAnalyzingResult(emptyList(), DetectionFailedResult))
                }
                .addOnCompleteListener { result ->
                    try {
                        // Reading result.result throws on a failed or canceled task, and the catch
                        // below turns that, or any exception from building the result, into
                        // DetectionFailedResult.
                        ErrorLogger.resumeSafely(continuation, createFaceImageAnalyzingResult(result.result, imageDimensions, targetPreviewDimensions, targetPreviewViewfinderRect, isFrontCamera))
                    } catch (ex: Exception) {
                        ErrorLogger.resumeSafely(continuation, FaceImageAnalyzingResult(emptyList(), DetectionFailedResult))
                    }
                }
        }

        return result
    }

    /**
     * Only the first face becomes features; further faces only trigger MultipleFacesResult. Checks
     * run in a fixed order and the first match wins.
     */
    private fun createFaceImageAnalyzingResult(
        detectedFaces: List<Face>,
        imageSize: Size,
        previewTextSize: Size,
        targetPreviewViewfinderRect: Rect,
        isFrontCamera: Boolean
    ): FaceImageAnalyzingResult {
        // The list always starts with the Scull box, so it is empty only when no face was
        // detected.
        val faceRectList = detectedFaces.firstOrNull()?.let { face ->
            val faceRectList = mutableListOf<FaceFeature>(
                Scull(
                    rect = ImageGeometry.scaleRectToPreview(
                        face.boundingBox,
                        imageSize,
                        previewTextSize,
                        isFrontCamera
                    )
                )
            )

            face.allLandmarks.forEach {
                // toInt truncates the landmark position, so 120.9 becomes 120, before the box is
                // built in image pixels.
                val xPos = it.position.x.toInt()
                val yPos = it.position.y.toInt()

                // Each landmark point becomes a 60x60 box around it
                val markRect = ImageGeometry.scaleRectToPreview(
                    Rect(xPos.minus(30), yPos.minus(30), xPos.plus(30), yPos.plus(30)),
                    imageSize,
                    previewTextSize,
                    isFrontCamera
                )

                faceRectList.add(
                    when (it.landmarkType) {
                        // Only MOUTH_BOTTOM becomes Mouth; MOUTH_LEFT, MOUTH_RIGHT and any other
                        // type become Unimportant.
                        FaceLandmark.MOUTH_BOTTOM -> Mouth(rect = markRect)
                        FaceLandmark.LEFT_CHEEK -> LeftCheek(rect = markRect)
                        FaceLandmark.LEFT_EAR -> LeftEar(rect = markRect)
                        FaceLandmark.LEFT_EYE -> LeftEye(rect = markRect)
                        FaceLandmark.NOSE_BASE -> NoseBase(rect = markRect)
                        FaceLandmark.RIGHT_CHEEK -> RightCheek(rect = markRect)
                        FaceLandmark.RIGHT_EAR -> RightEar(rect = markRect)
                        FaceLandmark.RIGHT_EYE -> RightEye(rect = markRect)
                        else -> Unimportant(rect = markRect)
                    }
                )
            }

            faceRectList
        } ?: emptyList()

        // The empty case must come first, because a missing Scull makes both size checks return
        // true.
        return if (detectedFaces.isEmpty()) {
            FaceImageAnalyzingResult(emptyList(), NoFaceResult)
        } else if (isFaceTooClose(faceRectList, targetPreviewViewfinderRect)) {
            FaceImageAnalyzingResult(faceRectList, FaceTooCloseResult)
        } else if (isFaceTooFar(faceRectList, targetPreviewViewfinderRect)) {
            FaceImageAnalyzingResult(faceRectList, FaceTooFarResult)
        } else if (detectedFaces.size > 1) {
            // Several faces are reported only after the first face has passed both size checks.
            FaceImageAnalyzingResult(faceRectList, MultipleFacesResult)
        } else {
            return when (mode) {
                RecognizerMode.SelfieMoves -> {
                    val faceRect = faceRectList.filterIsInstance<Scull>().firstOrNull()
                    // Rect.contains(Rect) needs the whole face box inside the viewfinder, with
                    // touching edges allowed, so an empty viewfinder always gives
                    // FaceNotCenteredResult.
                    if (faceRect == null || !targetPreviewViewfinderRect.contains(faceRect.rect)) {
                        FaceImageAnalyzingResult(faceRectList, FaceNotCenteredResult)
                    } else if (isFaceTooFar(faceRectList, targetPreviewViewfinderRect)) {
                        FaceImageAnalyzingResult(faceRectList, FaceTooFarResult)
                    } else if (isFaceTooClose(faceRectList, targetPreviewViewfinderRect)) {
                        FaceImageAnalyzingResult(faceRectList, FaceTooCloseResult)
                    } else {
                        val (leftEye, rightEye, noseBase) = findEyesAndNose(faceRectList)
                        // isHeadTilted is true whenever an eye or the nose is missing, so the !!
                        // operands here are non-null. For example, a right eye spanning 100..160
                        // and a nose spanning 95..155 give 155 <= 160, which is
                        // HeadTurnedRightResult.
                        if (!isHeadTilted(leftEye, rightEye, noseBase) && noseBase!!.rect.right <= rightEye!!.rect.right) {
                            FaceImageAnalyzingResult(faceRectList, HeadTurnedRightResult)
                        } else if (!isHeadTilted(leftEye, rightEye, noseBase) && noseBase!!.rect.left >= leftEye!!.rect.left) {
                            FaceImageAnalyzingResult(faceRectList, FrameResult)
                        } else {
                            // A level face whose nose box starts left of the left eye box, such as
                            // 200 against 220, ends in HeadTurnedLeftResult.
                            if (isHeadTilted(leftEye, rightEye, noseBase)) {
                                FaceImageAnalyzingResult(faceRectList, AlignedState)
                            } else {
                                FaceImageAnalyzingResult(faceRectList, HeadTurnedLeftResult)
                            }
                        }
                    }
                }

                // Uses the same centering check, but here a level head gives AlignedState, while a
                // tilt or a missing eye or nose gives FaceNotCenteredResult.
                RecognizerMode.SelfieNoMoves -> {
                    val faceRect = faceRectList.filterIsInstance<Scull>().firstOrNull()
                    if (faceRect == null || !targetPreviewViewfinderRect.contains(faceRect.rect)) {
                        FaceImageAnalyzingResult(faceRectList, FaceNotCenteredResult)
                    } else if (isFaceTooFar(faceRectList, targetPreviewViewfinderRect)) {
                        FaceImageAnalyzingResult(faceRectList, FaceTooFarResult)
                    } else if (isFaceTooClose(faceRectList, targetPreviewViewfinderRect)) {
                        FaceImageAnalyzingResult(faceRectList, FaceTooCloseResult)
                    } else {
                        val (leftEye, rightEye, noseBase) = findEyesAndNose(faceRectList)

                        if (isHeadTilted(leftEye, rightEye, noseBase)) {
                            FaceImageAnalyzingResult(faceRectList, FaceNotCenteredResult)
                        } else {
                            FaceImageAnalyzingResult(faceRectList, AlignedState)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The face is too far when it covers at most 1/2.8 of the viewfinder area. For a 500x600
         * viewfinder (300000), a 300x300 face gives 90000 × 2.8 = 252000, so it is too far; a
         * 330x330 face gives 304920 and passes.
         */
        private fun isFaceTooFar(faceRectList: List<FaceFeature>, targetPreviewViewfinderRect: Rect): Boolean {
            val faceRect = faceRectList.filterIsInstance<Scull>().firstOrNull()

            return if (faceRect == null) {
                true
            } else {
                abs(targetPreviewViewfinderRect.height() * targetPreviewViewfinderRect.width()).toDouble() >= abs(faceRect.rect.height() * faceRect.rect.width()).times(2.8)
            }
        }

        /**
         * The face is too close only when its area is larger than the viewfinder's, so the
         * accepted range runs from above 1/2.8 of the viewfinder up to equal to it. A 560x560 face
         * (313600) in a 500x600 viewfinder is too close.
         */
        private fun isFaceTooClose(faceRectList: List<FaceFeature>, targetPreviewViewfinderRect: Rect): Boolean {
            val faceRect = faceRectList.filterIsInstance<Scull>().firstOrNull()

            return if (faceRect == null) {
                true
            } else {
                abs(targetPreviewViewfinderRect.height() * targetPreviewViewfinderRect.width()) < abs(faceRect.rect.height() * faceRect.rect.width())
            }
        }

        /**
         * Takes the first box of each type, or null when that landmark was not returned.
         */
        private fun findEyesAndNose(faceRectList: List<FaceFeature>): Triple<LeftEye?, RightEye?, NoseBase?> {
            val leftEye = faceRectList.filterIsInstance<LeftEye>().firstOrNull()
            val rightEye = faceRectList.filterIsInstance<RightEye>().firstOrNull()
            val noseBase = faceRectList.filterIsInstance<NoseBase>().firstOrNull()

            return Triple(leftEye, rightEye, noseBase)
        }

        /**
         * Tilt is judged only by whether the eye boxes overlap vertically, with a 3-pixel margin;
         * the nose only has to be present.
         */
        private fun isHeadTilted(leftEye: LeftEye?, rightEye: RightEye?, noseBase: NoseBase?): Boolean {
            return if (leftEye == null || rightEye == null || noseBase == null) {
                true
            } else {
                // IntRange is inclusive, so a left eye spanning 200..260 gives 197..263.
                val leftEyeY = IntRange(leftEye.rect.top - 3, leftEye.rect.bottom + 3)

                // The face counts as tilted when neither the top nor the bottom of the right eye
                // falls in that range. A top of 250 is level, while a top of 270 with a bottom of
                // 330 is tilted, and so is a right eye box that spans the whole range.
                !listOf(
                    rightEye.rect.top,
                    rightEye.rect.bottom
                ).any { leftEyeY.contains(it) }
            }
        }
    }
}

/**
 * One selfie frame through [faceRecognizer]; the boxes are not mirrored (cropFace marks no mirrored
 * frame), so the head-turn checks see the right eye left of the nose on a level face.
 */
suspend fun FaceDetectionCoroutine(
    faceRecognizer: FaceRecognizer,
    analyzerInputImage: InputImage,
    previewSizes: Size,
    normalizedScanAreaSizes: Size,
    targetRect: Rect,
    cropFace: Boolean,
): FaceImageAnalyzingResult = faceRecognizer.processImage(analyzerInputImage, normalizedScanAreaSizes, previewSizes, targetRect, false)
