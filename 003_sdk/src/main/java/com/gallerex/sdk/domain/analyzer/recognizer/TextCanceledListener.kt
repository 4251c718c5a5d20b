/*
 * When the ML Kit text task is canceled, resumes the waiting text-recognition coroutine with an
 * empty rect list and InvalidState, so the caller still gets a result.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import com.gallerex.sdk.common.DocumentTypeMapper
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

/**
 * OnCanceledListener for detecting text on document Section of analyzer
 */
class TextCanceledListener constructor(
    private val continuation: CancellableContinuation<DocumentRegularTextRecognizerResult>
) : OnCanceledListener {
    override fun onCanceled() {
        DocumentTypeMapper.resume(continuation, DocumentRegularTextRecognizerResult(emptyList(), InvalidState.INSTANCE))
    }
}
