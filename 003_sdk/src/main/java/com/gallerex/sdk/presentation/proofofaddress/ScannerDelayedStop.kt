package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits 20 seconds; if the scope is still active, stops the scanner, updates the state
 * and logs a manual capture.
 */
internal class ScannerDelayedStop(
    private val viewModel: ProofOfAddressStepViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The 20000 ms wait is 20 seconds; a scope cancelled during the wait throws from delay and
     * skips the stop.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(20000L)

        // Guards against cancellation that arrives after delay has returned.
        if (scope.isActive) {
            viewModel.scannerMediator.stop()
            viewModel.updateState(isLoading = true)
            viewModel.logManualCapture()
        }
    }
}
