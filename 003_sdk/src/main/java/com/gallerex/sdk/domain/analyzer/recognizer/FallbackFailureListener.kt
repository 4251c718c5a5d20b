/*
 * Ignores the exception when the task fails and resumes the waiting recognition with an empty Rect
 * and InvalidState, the same result the cancel fallback gives, through resumeIfActive.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import com.gallerex.sdk.common.resumeIfActive
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class FallbackFailureListener(
    private val continuation: CancellableContinuation<DocumentFacePhotoRecognizerResult>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeIfActive(
            DocumentFacePhotoRecognizerResult(
                resultRect = Rect(),
                imageRecognizerState = RecognizerState.InvalidState
            )
        )
    }
}
