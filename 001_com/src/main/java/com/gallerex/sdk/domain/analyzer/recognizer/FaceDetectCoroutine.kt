/*
 * Wraps the callback-based ML Kit face detector in a suspend call. detectFaces starts processing
 * on the shared, lazily built detector and suspends until a listener offers a
 * DocumentFacePhotoResult. FaceDetectCoroutine stores the inputs and makes that call.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A Task also fires its complete listener after failure or cancellation, so the continuation can
 * be offered two results. Each one goes through ErrorLogger.resumeSafely.
 */
internal suspend fun detectFaces(
	image: InputImage,
	previewSize: Size,
	normalizedScanAreaSize: Size,
	targetRect: Rect
): DocumentFacePhotoResult = suspendCancellableCoroutine { continuation ->
	FaceRecognizer2.faceDetectorLazy.value.process(image)
		.addOnFailureListener(FaceDetectFailureListener(continuation))
		.addOnCanceledListener(FaceDetectCancelListener(continuation))
		.addOnCompleteListener(FaceDetectCompleteListener(previewSize, normalizedScanAreaSize, targetRect, continuation))
}

/** One face pass over a document frame (the holder's photo). */
internal class FaceDetectCoroutine(
    private val inputImage: InputImage,
    private val previewSize: Size,
    private val normalizedSize: Size,
    private val cropRect: Rect,
) {
    /**
     * The declared type is the common base, so the DocumentFacePhotoResult is returned as an
     * ImageRecognizerResult.
     */
    suspend fun run(): ImageRecognizerResult = detectFaces(inputImage, previewSize, normalizedSize, cropRect)
}
