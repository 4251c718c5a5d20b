/*
 * Records that the user reached proof-of-address document type selection, then touches the
 * throttle entry for the current task.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Tracks the document type selection stage.
 */

class TrackDocumentTypeSelectedCoroutine(private val viewModel: ProofOfAddressViewModel)  {
    suspend operator fun invoke()  {
        BaseViewModel.trackEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_DOCUMENT_TYPE)
        viewModel.trackStage(AnalyticsStage.POA_TYPE_SELECT)
        // This runs after both analytics calls and uses the string form of the current task id as
        // its key.
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
