/*
 * Records that capture guidance was shown. run logs the guidance event through BaseViewModel,
 * tracks the matching event on the given view model, then passes the current task id to
 * EventThrottle.throttle as a string.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

class GuidanceShownCoroutine(
    private val viewModel: PoaCaptureViewModel,
) {
    fun run() {
        BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_CAPTURE_GUIDANCE)
        viewModel.trackEvent(AnalyticsEvent2.POA_GUIDANCE)

        // String interpolation turns a null task id into the text "null" rather than failing.
        EventThrottle.throttle("${StageNavigator.currentTaskId}")
    }
}
