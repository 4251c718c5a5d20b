/*
 * Waits five seconds, then turns off the host's loading flag unless the given scope was cancelled
 * during the wait.
 */
package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DelayedHideAction(
    private val host: SelfiePhotoViewModel,
) {

    internal suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        if (scope.isActive) {
            host.updateState(isLoading = false)
        }
    }
}
