/*
 * A suspending callback that logs the select-country step as two analytics events, one from each
 * event type. After logging, it passes the current task id, converted to a string, to
 * EventThrottle.throttle.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.CoroutineScope

class SelectCountryAnalyticsCoroutine(
    val state: ProofOfAddressViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.trackEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_SELECT_COUNTRY)
        state.trackEvent(AnalyticsEvent2.POA_CAPTURE_SELECT_COUNTRY)
        EventThrottle.throttle(StageNavigator.currentTaskId.toString())
    }
}
