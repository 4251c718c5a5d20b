/*
 * Holds a lazily built face detector shared by every caller and sorts detected faces by where they
 * fall against a target rect.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.domain.analyzer.fitToPreview
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector

/**
 * Face recognizer for real-time analyzer
 */
class FaceRecognizer2 : RecognizerBase() {
    companion object {
        /**
         * FaceDetectorProvider builds the detector on first access and every later caller reuses
         * it; Kotlin's default lazy makes that first build thread-safe.
         */
        val faceDetector: FaceDetector by lazy(FaceDetectorProvider)

        internal fun analyzeFaces(
            faces: List<Face>,
            previewSize: Size,
            targetSize: Size,
            targetRect: Rect
        ): DocumentFacePhotoRecognizerResult {
            val faceList = faces.map {
                it.boundingBox.fitToPreview(previewSize, targetSize)
            }
            // Only the first face decides: no faces gives an empty Rect with SelfieState, a fitted
            // box not wholly inside targetRect gives PassportState, otherwise SuccessState; e.g.
            // target (100,100,500,600) with box (120,150,300,400) succeeds.
            return if (faces.isEmpty()) DocumentFacePhotoRecognizerResult(
                Rect(),
                SelfieState.INSTANCE
            ) else if (!targetRect.contains(faceList.first())) DocumentFacePhotoRecognizerResult(
                faceList.first(),
                PassportState.INSTANCE
            ) else DocumentFacePhotoRecognizerResult(
                faceList.first(),
                SuccessState.INSTANCE
            )
        }
    }
}
