package com.gallerex.sdk.common

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

typealias Logger2 = ErrorLogger

object ErrorLogger {
    fun log(tag: String, message: String) { Log.i(tag, message) }

    fun e(tag: String, message: String) { Log.e(tag, message) }

    /** Title and message (with its tips) of a rejected capture (422) from its error type; the server's message for an unknown type. */
    fun getErrorTexts(error: com.gallerex.sdk.presentation.common.ProcessingError, context: android.content.Context): Pair<String, String> {
        // The !! throws NullPointerException when buildHint gives no hint for the type.
        val hint = com.gallerex.sdk.common.capture.CaptureHintResolver.buildHint(error.trimmedErrorType, com.gallerex.sdk.common.capture.CaptureKind.DOCUMENT)!!
        // A type that parseFaceIssue recognizes always gets the localized body and tips, even when
        // the server sent a message. A blank server message also falls back to them.
        val known = com.gallerex.sdk.common.capture.CaptureHintResolver.parseFaceIssue(error.trimmedErrorType) != null
        return context.getString(hint.titleRes) to (error.errorMessage.takeUnless { known || it.isBlank() }
            ?: (listOf(hint.bodyRes) + hint.tips).joinToString("\n") { context.getString(it) })
    }

    fun log(e: Throwable) {
        Log.e("GalleRexSDK", e.message, e)
    }

    fun logError(e: Throwable) = log(e)

    /**
     * A null type maps to DocumentKind.UNKNOWN.
     */
    fun toDocumentKind(type: com.gallerex.sdk.common.data.IdentityDocumentType?) = type?.toDocumentKind() ?: com.gallerex.sdk.data.remote.model.DocumentKind.UNKNOWN

    /** Resumes only while the caller still waits, so a late or second callback is dropped. */
    fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
