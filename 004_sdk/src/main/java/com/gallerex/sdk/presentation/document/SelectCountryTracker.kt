/*
 * Records the country-selection step three ways: a view model analytics event, a logged event
 * name, and an AnalyticsRegistry entry carrying the current task id as a string.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator2

class SelectCountryTracker(private val viewModel: CountrySelectionViewModel) {
    operator fun invoke() {
        viewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_SELECT_COUNTRY)
        viewModel.logEvent("DOCUMENT_SELECT_COUNTRY")
        AnalyticsRegistry.track(
            "${StageNavigator2.currentTaskId}",
        )
    }
}
