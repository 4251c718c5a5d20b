/*
 * Builds an ML Kit face detector that runs in fast mode and reports all landmarks and all
 * classifications.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

object FaceDetectorFactory : () -> FaceDetector {
    override fun invoke(): FaceDetector {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
        // FaceRecognizer uses this object as its lazy initializer, so each recognizer builds one
        // detector on first use.
        return FaceDetection.getClient(options)
    }
}
