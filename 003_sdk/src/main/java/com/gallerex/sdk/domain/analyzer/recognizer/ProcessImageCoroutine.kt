/*
 * Turns the ML Kit face detector's callback task into a suspending call that returns a
 * FaceAnalysisResult. Reading detector.value creates the detector on first use. The task then gets
 * failure, cancel and complete listeners, and all three resume the same continuation.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun FaceRecognizer.processImage(
    image: InputImage,
    sourceSize: Size,
    previewSize: Size,
    targetRect: Rect
): FaceAnalysisResult {
    return coroutineScope {
        // More than one listener can fire for the same task, since completion follows a failure or
        // cancellation; each resumes through resumeIfActive.
        suspendCancellableCoroutine { continuation ->
            detector.value.process(image)
                .addOnFailureListener(
                    ProcessFailureListener(
                        recognizer = this@processImage,
                        continuation = continuation
                    )
                )
                .addOnCanceledListener(
                    ProcessCancelListener(
                        recognizer = this@processImage,
                        continuation = continuation
                    )
                )
                .addOnCompleteListener(
                    ProcessCompleteListener(
                        recognizer = this@processImage,
                        sourceSize = sourceSize,
                        previewSize = previewSize,
                        targetRect = targetRect,
                        continuation = continuation
                    )
                )
        }
    }
}
