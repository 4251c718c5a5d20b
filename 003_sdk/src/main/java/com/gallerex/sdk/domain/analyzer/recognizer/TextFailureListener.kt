/*
 * When the ML Kit text task fails, resumes the waiting text-recognition coroutine with an empty
 * rect list and InvalidState; the exception itself is not used, so a failure looks like a cancel.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import com.gallerex.sdk.common.DocumentTypeMapper
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

/**
 * OnFailureListener for detecting text on document Section of analyzer
 */
class TextFailureListener constructor(
    private val continuation: CancellableContinuation<DocumentRegularTextRecognizerResult>
) : OnFailureListener {

    override fun onFailure(exception: java.lang.Exception) {
        DocumentTypeMapper.resume(continuation, DocumentRegularTextRecognizerResult(emptyList(), InvalidState.INSTANCE))
    }
}
