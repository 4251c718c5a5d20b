/*
 * Records the country-selection step: it logs the select-country event, switches the view model's
 * analytics stage and touches the throttle task keyed by the current task id as a string.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.CoroutineScope

class SelectCountryTrackingLambda(
    private val viewModel: CountrySelectionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.trackEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_SELECT_COUNTRY)
        viewModel.setStage(AnalyticsStage.POA_CAPTURE_SELECT_COUNTRY)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
