/*
 * Turns a finished ML Kit text task into a DocumentRegularTextRecognizerResult via
 * TextRecognizerHelper.toTextResult. It uses the sizes and target rect given at construction, then
 * resumes the waiting coroutine through ErrorLogger.resumeSafely.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.ErrorLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation

internal class TextRecognizeCompleteListener(
	private val previewSize: Size,
	private val normalizedScanAreaSize: Size,
	private val targetRect: Rect,
	private val continuation: CancellableContinuation<DocumentRegularTextRecognizerResult>
) : OnCompleteListener<Text> {
	override fun onComplete(it: Task<Text>) {
		try {
			val qr = TextRecognizerHelper.toTextResult(
				it.result,
				previewSize,
				normalizedScanAreaSize,
				targetRect
			)
			ErrorLogger.resumeSafely(
				continuation,
				qr
			)
		}
		catch (e: Exception) {
			// it.result throws for a failed or cancelled task, and that task still reaches
			// onComplete. Any such exception, or one from mapping, yields no boxes with
			// DetectionFailedResult.
			ErrorLogger.resumeSafely(
				continuation,
				DocumentRegularTextRecognizerResult(
					emptyList(),
					DetectionFailedResult
				)
			)
		}
	}
}
