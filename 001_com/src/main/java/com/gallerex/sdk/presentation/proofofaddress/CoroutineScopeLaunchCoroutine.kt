/*
 * Starts the delayed loading-hide job in a child scope and suspends until that job ends.
 */
package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.coroutineScope

internal class CoroutineScopeLaunchCoroutine(
    private val controller: ProofOfAddressViewModel4
) {
    suspend operator fun invoke() {
        // coroutineScope waits for the launched child before returning.
        coroutineScope {
            val coroutineScope = this
            LaunchDelayedHideCoroutine(coroutineScope, controller).invoke()
        }
    }
}
