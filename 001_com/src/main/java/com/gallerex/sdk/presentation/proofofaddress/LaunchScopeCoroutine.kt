package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.coroutineScope

/** Runs LaunchScopeAction in a new coroutine scope and waits for the launched work. */
internal class LaunchScopeCoroutine(private val viewModelState: ProofOfAddressViewModel4) {
    suspend operator fun invoke() {
        // coroutineScope only returns once the launched child finishes, so the caller suspends for
        // the whole scanner delay.
        coroutineScope {
            LaunchScopeAction(viewModelState).invoke(this)
        }
    }
}
