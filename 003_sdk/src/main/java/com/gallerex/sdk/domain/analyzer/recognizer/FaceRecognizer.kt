/*
 * Turns ML Kit face detections into rectangles in preview space and grades them against a target
 * rect to pick a RecognizerState. recognize takes the first face and builds a Scull rectangle plus
 * one rectangle per landmark. It then runs its checks in a fixed order: no face, face size, face
 * count, placement, then landmark presence and eye level. The first check that fails picks the
 * state. classifyFaceSize measures the Scull height against an oval guide derived from the target
 * rect.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.capture.face.StillRegion
import com.gallerex.sdk.domain.analyzer.fitToPreview
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceLandmark
import kotlin.math.abs

internal class FaceRecognizer : RecognizerBase() {

    /**
     * The detector is created on the first read of value, which processImage does, so constructing
     * a FaceRecognizer creates no ML Kit client.
     */
    val detector: Lazy<FaceDetector> = lazy(FaceDetectorFactory)

    /**
     * Extension on the detected faces, so call it within with(recognizer), as
     * ProcessCompleteListener does; the rectangles are returned together with the chosen state.
     */
    fun List<Face>.recognize(
        sourceSize: Size,
        previewSize: Size,
        targetRect: Rect
    ): FaceAnalysisResult {
        val rec = mutableListOf<BoundedRecognizer>()
        // Only the first face adds rectangles: the Scull first, then the landmarks in the order ML
        // Kit lists them.
        this.firstOrNull()?.let { face ->
            rec.add(face.boundingBox.fitToPreview(sourceSize, previewSize, false).let(::Scull))
            face.allLandmarks
                .map { landmark ->
                    val position = landmark.position
                    // Each landmark point becomes a 60×60 box in source coordinates before
                    // fitToPreview; e.g. a point at (200, 310) gives Rect(170, 280, 230, 340).
                    val size = 30
                    val x = position.x.toInt()
                    val y = position.y.toInt()
                    val rect =
                        Rect(x - size, y - size, x + size, y + size).fitToPreview(
                            sourceSize,
                            previewSize,
                            false
                        )
                    // Landmarks with no dedicated type, such as the mouth corners, become
                    // Unimportant; only MOUTH_BOTTOM maps to Mouth.
                    when (landmark.landmarkType) {
                        FaceLandmark.LEFT_EAR -> LeftEar(rect)
                        FaceLandmark.RIGHT_EAR -> RightEar(rect)
                        FaceLandmark.LEFT_CHEEK -> LeftCheek(rect)
                        FaceLandmark.RIGHT_CHEEK -> RightCheek(rect)
                        FaceLandmark.LEFT_EYE -> LeftEye(rect)
                        FaceLandmark.RIGHT_EYE -> RightEye(rect)
                        FaceLandmark.NOSE_BASE -> NoseBase(rect)
                        FaceLandmark.MOUTH_BOTTOM -> Mouth(rect)
                        else -> Unimportant(rect)
                    }
                }.let {
                    rec.addAll(it)
                }
        }

        if (isEmpty()) return FaceAnalysisResult(emptyList(), RecognizerState.TimeoutState)
        // A face too large for the guide gives ScanningState and one too small gives
        // CapturedState; classifyFaceSize returns null only when there is no Scull.
        if (rec.classifyFaceSize(rect = targetRect).let { it == null || it == FaceSizeCheck.TOO_LARGE }) {
            return FaceAnalysisResult(rec, RecognizerState.ScanningState)
        }
        if (rec.classifyFaceSize(rect = targetRect).let { it == null || it == FaceSizeCheck.TOO_SMALL }) {
            return FaceAnalysisResult(rec, RecognizerState.CapturedState)
        }
        // More than one detected face gives FailedState, even though only the first face was
        // measured.
        if (size > 1) {
            return FaceAnalysisResult(rec, RecognizerState.FailedState)
        }
        val scull = rec.filterIsInstance<Scull>().firstOrNull()
        // The whole face box must lie inside the target rect; a partial overlap gives IdleState.
        if (scull == null || !targetRect.contains(scull.getBounds())) {
            return FaceAnalysisResult(
                rec,
                RecognizerState.IdleState
            )
        }
        if (rec.classifyFaceSize(targetRect).let { it == null || it == FaceSizeCheck.TOO_SMALL }) {
            return FaceAnalysisResult(rec, RecognizerState.CapturedState)
        }
        if (rec.classifyFaceSize(targetRect).let { it == null || it == FaceSizeCheck.TOO_LARGE }) {
            return FaceAnalysisResult(rec, RecognizerState.ScanningState)
        }
        // Each is null when ML Kit reported no such landmark, and any null leads to IdleState
        // below.
        val leftEye = rec.filterIsInstance<LeftEye>().firstOrNull()
        val rightEye = rec.filterIsInstance<RightEye>().firstOrNull()
        val nose = rec.filterIsInstance<NoseBase>().firstOrNull()

        val (left, right, noseBase) = Triple(leftEye, rightEye, nose)
        // The eyes count as level when the right eye's top or bottom lies within the left eye's span (±3 px)
        if (left == null || right == null || noseBase == null || right.getBounds().top !in
            (left.getBounds().top - 3)..(left.getBounds().bottom + 3) && right.getBounds().bottom !in
            (left.getBounds().top - 3)..(left.getBounds().bottom + 3)
        ) {
            return FaceAnalysisResult(rec, RecognizerState.IdleState)
        }

        return FaceAnalysisResult(rec, RecognizerState.SuccessState)
    }

    companion object {
        // Compares the face height with the height of the oval guide that fits into the target rect
        private fun List<BoundedRecognizer>.classifyFaceSize(
            rect: Rect,
        ): FaceSizeCheck? = filterIsInstance<Scull>().firstOrNull()?.let { scull ->
            val targetArea = StillRegion(
                left = rect.left,
                top = rect.top,
                right = rect.right,
                bottom = rect.bottom
            )
            // The guide's half-height is 31% of the rect height and its half-width 42% of the
            // width, and the height is capped at 1.35 times the half-width. E.g. for a 500×1000
            // rect these are 310 and 210; 310/1.35≈229.6 is more than 210, so height becomes
            // 283.5.
            var height = (targetArea.bottom - targetArea.top) * 0.62 / 2
            val width = (targetArea.right - targetArea.left) * 0.84 / 2
            if (height / 1.35 > width) {
                height = width * 1.35
            }
            val maxHeight = 2 * height
            // An empty or inverted target rect gives a guide of zero or less, which counts as OK
            // instead of being divided by.
            if (maxHeight <= 0.0) {
                FaceSizeCheck.OK
            } else {
                // E.g. against maxHeight 567, a face 200 px tall gives ratio≈0.35, which is below
                // 0.36, so TOO_SMALL; a face of 908 px or more passes 1.6, so TOO_LARGE.
                val ratio = abs(scull.getBounds().height()) / maxHeight
                when {
                    ratio < 0.36 -> FaceSizeCheck.TOO_SMALL
                    ratio > 1.6 -> FaceSizeCheck.TOO_LARGE
                    else -> FaceSizeCheck.OK
                }
            }
        }
    }
}
