/*
 * Maps a failed face detection task to a FaceAnalysisResult with no recognizers and InvalidState,
 * and drops the exception itself.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import com.gallerex.sdk.common.resumeIfActive
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class ProcessFailureListener(
    private val recognizer: FaceRecognizer,
    private val continuation: CancellableContinuation<FaceAnalysisResult>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeIfActive(
            FaceAnalysisResult(emptyList(), RecognizerState.InvalidState)
        )
    }
}
