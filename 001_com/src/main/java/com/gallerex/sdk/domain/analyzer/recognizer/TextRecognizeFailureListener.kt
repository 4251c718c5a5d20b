/*
 * When the ML Kit text task fails, this resumes the coroutine through ErrorLogger.resumeSafely
 * with no boxes and DetectionFailedResult. The exception is dropped.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import com.gallerex.sdk.common.ErrorLogger
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class TextRecognizeFailureListener(private val continuation:  CancellableContinuation<DocumentRegularTextRecognizerResult>): OnFailureListener {
	override fun onFailure(it: Exception) {
		ErrorLogger.resumeSafely(
			continuation,
			DocumentRegularTextRecognizerResult(
				emptyList(),
				DetectionFailedResult
			)
		)
	}

}
