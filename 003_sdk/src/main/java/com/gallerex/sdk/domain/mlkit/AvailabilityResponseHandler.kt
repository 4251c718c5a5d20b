/*
 * Resumes the waiting coroutine with the response's verdict on whether the requested modules are
 * available; AvailabilitySuccessListener forwards each successful availability response here.
 */
package com.gallerex.sdk.domain.mlkit

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Returns response back to the caller.
 */
internal class AvailabilityResponseHandler(
    private val continuation: CancellableContinuation<Boolean>
) : (ModuleAvailabilityResponse) -> Unit {
    override fun invoke(response: ModuleAvailabilityResponse) {
        // A continuation can be resumed only once, so each handler instance must serve a single
        // availability task.
        continuation.resume(response.areModulesAvailable())
    }
}
