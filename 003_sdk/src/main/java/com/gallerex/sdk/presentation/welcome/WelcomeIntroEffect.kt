/*
 * Logs the intro event and the welcome screen view, but only when StageNavigator has no active
 * task.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class WelcomeIntroEffect(private val viewModel: WelcomeViewModel) {
    operator fun invoke() {
        // A null, empty or whitespace-only id counts as no task; any other id skips both tracking
        // calls.
        if (StageNavigator.activeTaskId.isNullOrBlank()) {
            BaseViewModel.trackEvent(AnalyticsEvent.INTRO)
            viewModel.trackScreen(AnalyticsEvent2.WELCOME)
        }
    }
}
