/*
 * Records the select-country analytics event, then the select-country screen, then registers the
 * session id, in that order; it must be invoked from a coroutine.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator

class SelectCountryAnalyticsLambda(
    private val viewModel: ProofOfAddressSetupViewModel
) {
    suspend operator fun invoke() {
        viewModel.registerEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_SELECT_COUNTRY);

        viewModel.registerScreen(AnalyticsEventType.POA_CAPTURE_SELECT_COUNTRY)
        AnalyticsRegistry.registerSession(StageNavigator.sessionId.toString())
    }
}
