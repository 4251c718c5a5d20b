package com.gallerex.sdk.common

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

typealias Logger2 = ErrorLogger

object ErrorLogger {
    fun log(tag: String, message: String) { Log.i(tag, message) }

    fun e(tag: String, message: String) { Log.e(tag, message) }

    fun log(e: Throwable) {
        Log.e("GalleRexSDK", e.message, e)
    }

    fun logError(e: Throwable) = log(e)

    /** Resumes only while the caller still waits, so a late or second callback is dropped. */
    fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
