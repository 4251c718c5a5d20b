/*
 * Records that a proof-of-address document type was selected by sending an analytics event and
 * then a stage-tracking entry through the view model, in that order.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.service.AnalyticsEvent

internal class ProofOfAddressTypeSelectedLambda(
    private val viewModel: ProofOfAddressViewModel
) {
    suspend operator fun invoke() {
        viewModel.trackAnalyticsEvent(
            AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_DOCUMENT_TYPE
        )

        // Track POA type selected
        viewModel.trackStage(AnalyticsEventType.POA_TYPE_SELECT)
    }
}
