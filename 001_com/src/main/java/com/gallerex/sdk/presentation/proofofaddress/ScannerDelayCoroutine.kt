package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * After 20 seconds, stops the scanner and updates the state if the scope is still active.
 */

internal class ScannerDelayCoroutine(private val viewModel: ProofOfAddressViewModel4)  {
    /**
     * The delay is 20000 milliseconds, so after twenty seconds analysis stops, controls pause and
     * a manual capture is tracked, but only while the scope is active.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope)  {
        delay(20000)
        if (coroutineScope.isActive) {
            viewModel.analysisState.stopAnalysis()
            viewModel.updateState(showManualCaptureButton = true)
            viewModel.trackManualCapture()
        }
    }
}
