/*
 * Starts the navigation job in the given scope and returns its Job so the caller can cancel it.
 * The job checks the launched coroutine's own scope for activity.
 */
package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ProofOfAddressLaunchJob(private val scope: CoroutineScope, private val viewModel: ProofOfAddressViewModel4) {
    fun invoke(): Job {
        return this.scope.launch {
            ProofOfAddressNavigationJob(viewModel).run(this)
        }
    }
}
