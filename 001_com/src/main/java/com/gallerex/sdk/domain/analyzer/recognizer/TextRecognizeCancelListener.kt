/*
 * When the ML Kit text task is cancelled, this resumes the waiting coroutine through
 * ErrorLogger.resumeSafely with no boxes and DetectionFailedResult.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import com.gallerex.sdk.common.ErrorLogger
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class TextRecognizeCancelListener(private val continuation: CancellableContinuation<DocumentRegularTextRecognizerResult>): OnCanceledListener {
	override fun onCanceled() {
		ErrorLogger.resumeSafely(
			continuation,
			DocumentRegularTextRecognizerResult(
				emptyList(),
				DetectionFailedResult
			)
		)
	}

}
