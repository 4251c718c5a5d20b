/*
 * A suspending callback that ignores its scope and only rechecks ML model availability on the
 * owner.
 */
package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.CoroutineScope

class ResumeCaptureLambda(private val owner: SelfieCaptureViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.checkMlModelAvailability() }
}
