/*
 * Runs the analytics and state update for the capture-confirmation step. It logs a quality-check
 * event chosen by document side, tracks the confirmation stage, touches the current task in
 * TaskThrottle, and finally calls setState(false) on the view model.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class PoaCaptureConfirmationCoroutine(
    private val viewModel: ProofOfAddressViewModel2,
) {
    fun run() {
        // A null side means a one-sided document, while FRONT and BACK select the two-sided front
        // or back event. Exactly one event is logged per run.
        when (viewModel.documentSide) {
            null -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CHECK_QUALITY)
            DocumentSide.FRONT -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CHECK_QUALITY_FRONT)
            DocumentSide.BACK -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CHECK_QUALITY_BACK)
        }
        viewModel.trackStage(AnalyticsEventType.POA_CAPTURE_CONFIRMATION)

        // The task id is interpolated into a string, so a null id is passed as "null".
        TaskThrottle.touchTask("${StageNavigator.currentTaskId}")

        viewModel.setState(false)
    }
}
