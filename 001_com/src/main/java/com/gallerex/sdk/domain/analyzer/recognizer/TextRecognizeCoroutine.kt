/*
 * Wraps the callback-based ML Kit text recognizer in a suspend call. recognizeText starts
 * processing on the shared, lazily built recognizer, registers failure, cancel and complete
 * listeners, and suspends until one of them offers a result. TextRecognizeCoroutine stores the
 * inputs and makes that call.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun recognizeText(
	image: InputImage,
	previewSize: Size,
	normalizedScanAreaSize: Size,
	targetRect: Rect
): DocumentRegularTextRecognizerResult = suspendCancellableCoroutine{  continuation ->
	TextRecognizerHelper.textRecognizerLazy.value.process(image)
		.addOnFailureListener(TextRecognizeFailureListener(continuation))
		.addOnCanceledListener(TextRecognizeCancelListener(continuation))
		.addOnCompleteListener(TextRecognizeCompleteListener(previewSize, normalizedScanAreaSize, targetRect, continuation))

}

/** One ML Kit text pass over a frame, as the analyzer tasks call it. */
internal class TextRecognizeCoroutine(
    private val inputImage: InputImage,
    private val previewSize: Size,
    private val normalizedSize: Size,
    private val cropRect: Rect,
) {
    /**
     * The DocumentRegularTextRecognizerResult comes back typed as the common ImageRecognizerResult
     * base.
     */
    suspend fun run(): ImageRecognizerResult = recognizeText(inputImage, previewSize, normalizedSize, cropRect)
}
