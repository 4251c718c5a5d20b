package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

class PoaCaptureConfirmationCoroutine(
    private val viewModel: ProofOfAddressViewModel2,
) {
    fun run() {
        // A null side means a one-sided document; FRONT and BACK are the two sides of a two-sided
        // one.
        when (viewModel.documentSide) {
            null -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CHECK_QUALITY)
            DocumentSide2.FRONT -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CHECK_QUALITY_FRONT)
            DocumentSide2.BACK -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CHECK_QUALITY_BACK)
        }
        viewModel.trackEvent(AnalyticsEvent2.POA_CAPTURE_CONFIRMATION)

        // Keyed by the current task id, as in the other proof-of-address event handlers.
        EventThrottle.throttle("${StageNavigator.taskId}")

        viewModel.setState(false)
    }
}
