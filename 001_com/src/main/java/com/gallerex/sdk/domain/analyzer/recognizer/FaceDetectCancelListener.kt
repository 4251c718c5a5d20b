/*
 * When the ML Kit face task is cancelled, this resumes the waiting coroutine through
 * ErrorLogger.resumeSafely. The result is an empty Rect with DetectionFailedResult.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import com.gallerex.sdk.common.ErrorLogger
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class FaceDetectCancelListener(private val continuation: CancellableContinuation<DocumentFacePhotoResult>):
	OnCanceledListener {
	override fun onCanceled() {
		val conti = continuation

		ErrorLogger.resumeSafely(
			conti,
			DocumentFacePhotoResult(
				Rect(),
				DetectionFailedResult
			)
		)
	}

}
