package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine, which gets [DocumentFacePhotoRecognizerResult] from real-time captured [InputImage]
 * Face recognizer checks whether the first detected face lies within the target rect
 */
internal suspend fun detectFaces(
    input: InputImage,
    previewSize: Size,
    targetSize: Size,
    targetRect: Rect
) = suspendCancellableCoroutine<DocumentFacePhotoRecognizerResult> { continuation ->
    FaceRecognizer2.faceDetector.process(input)
        .addOnFailureListener(FallbackFailureListener(continuation))
        .addOnCanceledListener(FallbackCancelListener(continuation))
        .addOnCompleteListener(
            FaceCompleteListener(
                previewSize,
                targetSize,
                targetRect,
                continuation
            )
        )
}
