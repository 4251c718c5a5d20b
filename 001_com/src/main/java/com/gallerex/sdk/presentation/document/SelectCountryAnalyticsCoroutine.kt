/*
 * Reports the document country-selection step: it tracks the select-country event, sends the
 * matching stage through the view model, then touches the throttle task keyed by the current task
 * id's string form.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

private class SelectCountryAnalyticsCoroutine(
    private val viewModel: DocumentCountrySelectorViewModel
) {
    suspend operator fun invoke() {
        BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_SELECT_COUNTRY)
        viewModel.sendStage(AnalyticsStage.DOCUMENT_SELECT_COUNTRY)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
