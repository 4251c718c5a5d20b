/*
 * Records the country-selection step three ways, in order: a stage event through BaseViewModel, an
 * event on the presenter, and a throttled event keyed by the StageNavigator task id as a string.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class TrackCountrySelectAnalytics(private val viewModel: DocumentPresenter) {

    operator fun invoke() {
        BaseViewModel.trackStageEvent(AnalyticsEvent.DOCUMENT_STAGE_SELECT_COUNTRY)
        viewModel.trackEvent(AnalyticsEvent2.DOCUMENT_SELECT_COUNTRY)
        EventThrottle.sendEventThrottle(StageNavigator.taskId.toString())
    }
}
