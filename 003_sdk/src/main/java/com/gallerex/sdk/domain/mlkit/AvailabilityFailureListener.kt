/*
 * Resumes a waiting availability check with false when the Play services task fails, so any
 * failure reads as models unavailable and the exception itself is dropped.
 */
package com.gallerex.sdk.domain.mlkit

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Listens for failure during response.
 */
internal class AvailabilityFailureListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(false)
    }
}
