/*
 * When the ML Kit face task fails, this resumes the coroutine through ErrorLogger.resumeSafely
 * with an empty Rect and DetectionFailedResult. The exception is not used.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import com.gallerex.sdk.common.ErrorLogger
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class FaceDetectFailureListener(private val continuation: CancellableContinuation<DocumentFacePhotoResult>): OnFailureListener {
	override fun onFailure(it: Exception) {
		ErrorLogger.resumeSafely(
			continuation,
			DocumentFacePhotoResult(Rect(), DetectionFailedResult)
		)
	}
}
