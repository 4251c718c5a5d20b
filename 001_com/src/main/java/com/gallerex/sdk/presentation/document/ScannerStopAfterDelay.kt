/*
 * After a fixed 20-second delay, stops automatic document analysis, shows the manual capture
 * button and records the switch to manual mode.
 */
package com.gallerex.sdk.presentation.document

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun DocumentScannerViewModel.ScannerStopAfterDelay() {
    delay(20000L)
    if (currentCoroutineContext().isActive) {
        scannerMediator.stopAnalysis()
        updateState(showManualCaptureButton = (true))
        trackManualMode()
    }
}
