/*
 * Turns cancellation of the face detection task into a FaceAnalysisResult with no recognizers and
 * InvalidState, and resumes the continuation that processImage suspends on.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import com.gallerex.sdk.common.resumeIfActive
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class ProcessCancelListener(
    private val recognizer: FaceRecognizer,
    private val continuation: CancellableContinuation<FaceAnalysisResult>,
) : OnCanceledListener {

    override fun onCanceled() {
        continuation.resumeIfActive(
            FaceAnalysisResult(emptyList(), RecognizerState.InvalidState)
        )
    }
}
