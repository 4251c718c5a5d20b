/*
 * Waits five seconds, then clears the controller's loading flag unless the given scope was
 * cancelled during the wait.
 */
package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class DelayedHideCoroutine(
    private val controller: ProofOfAddressViewModel4
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(5000)
        if (scope.isActive) {
            controller.updateState(isLoading = false)
        }
    }
}
