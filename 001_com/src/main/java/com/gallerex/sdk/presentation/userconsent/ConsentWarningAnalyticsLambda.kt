/*
 * Records the consent warning prompt for analytics. It tracks CONSENT_STAGE_WARNING, switches the
 * view model's analytics stage to USER_CONSENT_MODAL, then touches the current task in
 * TaskThrottle using the navigator's task id as a string.
 */
package com.gallerex.sdk.presentation.userconsent

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator

class ConsentWaningPromptAnalytics(private val viewModel: UserConsentStateViewModel) {
    operator fun invoke() {
        viewModel.trackEvent(AnalyticsEvent.CONSENT_STAGE_WARNING)
        viewModel.analyticsStage = AnalyticsStage.USER_CONSENT_MODAL
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
