package com.gallerex.sdk.common

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

object ErrorLogger {
    fun log(e: Throwable) {
        Log.e("GalleRexSDK", e.message, e)
    }

    fun logError(e: Throwable) = log(e)

    /** Resumes only while the caller still waits, so a late or second callback is dropped. */
    fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
