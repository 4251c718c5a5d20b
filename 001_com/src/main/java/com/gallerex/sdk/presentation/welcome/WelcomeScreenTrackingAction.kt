/*
 * Suspend action, run with a coroutine scope, that sends the welcome screen's analytics through
 * the view model.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

// Reports the intro event and the welcome stage to analytics.
internal class WelcomeScreenTrackingAction(private val viewModel: WelcomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(scope) {
        // The intro event is tracked first, then the welcome stage, on every invocation.
        viewModel.trackEvent(AnalyticsEvent.INTRO)
        viewModel.trackStage(AnalyticsStage.WELCOME)
    }
}
