package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches the scanner delay coroutine in the given scope. */
internal class LaunchScopeAction(private val viewModelState: ProofOfAddressViewModel4) {
    /**
     * The returned Job is a child of the given scope, so cancelling that scope also cancels the
     * scanner delay.
     */
    operator fun invoke(scope: CoroutineScope): Job = scope.launch { ScannerDelayCoroutine(viewModelState).invoke(this) }
}
