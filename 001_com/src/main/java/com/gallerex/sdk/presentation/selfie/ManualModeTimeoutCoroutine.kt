/*
 * After 20 seconds, if scope is still active, this switches the selfie scanner to manual mode:
 * analysis stops, scanner state updates, and an analytics event and a stage are recorded.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun SelfieCameraViewModel.ManualModeTimeoutCoroutine(scope: CoroutineScope) {
    delay(20000)
    if (scope.isActive) {
        scannerMediator.stopAnalysis()
        updateScannerState(manualMode = true)
        trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CAMERA_MANUAL_MODE)
        trackStage(AnalyticsStage.FACE_CAPTURE_MANUAL)
    }
}
