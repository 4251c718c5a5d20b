/*
 * Wraps ML Kit text recognition in a suspend call that returns a
 * DocumentRegularTextRecognizerResult.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * recognizeText suspends until one of its three listeners resumes it: failure and cancel give an
 * empty InvalidState result, and completion maps the recognized lines against targetRect using the
 * given preview and target sizes.
 */
class TextRecognitionCoroutine {
    /**
     * Coroutine, which gets [DocumentRegularTextRecognizerResult] from real-time captured [InputImage]
     * Text recognizer checks the borders of the textlines in the document
     */
    suspend fun recognizeText(
        input: InputImage,
        previewSize: Size,
        targetSize: Size,
        targetRect: Rect
    ) = suspendCancellableCoroutine<DocumentRegularTextRecognizerResult> { continuation ->
        DocumentTextRecognizer.textRecognizer.process(input)
            .addOnFailureListener(TextFailureListener(continuation))
            .addOnCanceledListener(TextCanceledListener(continuation))
            .addOnCompleteListener(
                TextCompleteListener(
                    previewSize,
                    targetSize,
                    targetRect,
                    continuation
                )
            )
    }
}
