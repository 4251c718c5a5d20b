/*
 * Runs as a suspend block that logs the document type stage and tracks the type-select event
 * through the view model. After both, it hands the route's string form to EventThrottle.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.ProofOfAddressDocumentTypeRoute
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the proof of address document type stage and its analytics events.
 */
internal class ProofOfAddressTypeSelectTracker(
    private val viewModel: ProofOfAddressDocumentTypeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logStage(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_DOCUMENT_TYPE)
        viewModel.trackEvent(AnalyticsEvent2.POA_TYPE_SELECT)
        EventThrottle.throttle(ProofOfAddressDocumentTypeRoute.toString())
    }
}
