package com.gallerex.sdk.common

import kotlinx.coroutines.CancellableContinuation

/** Error reporting and safe resumption shared by the recognizers, uploads and settings fetch. */
object DocumentTypeMapper {
    fun reportError(e: Throwable) = ErrorLogger.log(e)
    fun report(e: Throwable) = ErrorLogger.log(e)
    fun logException(e: Throwable) = ErrorLogger.log(e)
    /**
     * Resumes only while the continuation is active, so late or repeated callbacks are dropped.
     */
    fun <T> resume(continuation: CancellableContinuation<T>, value: T) = ErrorLogger.resumeSafely(continuation, value)
}
