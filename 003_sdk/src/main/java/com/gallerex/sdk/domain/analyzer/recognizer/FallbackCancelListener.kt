/*
 * Resumes a suspended document face-photo recognition with an empty Rect and InvalidState when its
 * Play services task is cancelled, so the waiting coroutine gets a result instead of staying
 * suspended.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import com.gallerex.sdk.common.resumeIfActive
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class FallbackCancelListener(
    private val continuation: CancellableContinuation<DocumentFacePhotoRecognizerResult>,
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeIfActive(
            DocumentFacePhotoRecognizerResult(
                resultRect = Rect(),
                imageRecognizerState = RecognizerState.InvalidState
            )
        )
    }
}
