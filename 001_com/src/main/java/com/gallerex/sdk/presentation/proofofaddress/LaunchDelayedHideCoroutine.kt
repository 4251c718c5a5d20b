/*
 * Launches DelayedHideCoroutine as a child of the supplied scope and returns its Job, so a caller
 * can cancel the pending hide.
 */
package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LaunchDelayedHideCoroutine(
    private val scope: CoroutineScope,
    private val controller: ProofOfAddressViewModel4
) {
    fun invoke(): Job {
        return scope.launch {
            DelayedHideCoroutine(controller).invoke(this)
        }
    }
}
