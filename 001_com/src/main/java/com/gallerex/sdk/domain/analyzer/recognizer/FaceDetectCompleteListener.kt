/*
 * Turns a finished ML Kit face task into a DocumentFacePhotoResult and resumes the waiting
 * coroutine with it. It uses the sizes and target rect given at construction, grades through
 * FaceRecognizer2.toFaceResult, and resumes through ErrorLogger.resumeSafely.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.ErrorLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.CancellableContinuation

internal class FaceDetectCompleteListener(
	private val previewSize: Size,
	private val normalizedScanAreaSize: Size,
	private val targetRect: Rect,
	private val continuation: CancellableContinuation<DocumentFacePhotoResult>
) : OnCompleteListener<List<Face>> {
	override fun onComplete(it: Task<List<Face>>) {
		try {
			val faceResult = FaceRecognizer2.toFaceResult(
				it.result,
				previewSize,
				normalizedScanAreaSize,
				targetRect
			)
			val conti = continuation

			ErrorLogger.resumeSafely(
				conti,
				faceResult
			)
		}
		catch (e: Exception) {
			ErrorLogger.resumeSafely(
				continuation,
				DocumentFacePhotoResult(
					Rect(),
					DetectionFailedResult
				)
			)
		}
	}
}
