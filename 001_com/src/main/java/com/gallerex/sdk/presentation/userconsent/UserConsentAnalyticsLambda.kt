/*
 * Records entry to the consent stage. It tracks CONSENT_STAGE, sets the view model's analytics
 * stage to USER_CONSENT, then touches the current task in TaskThrottle by its id as a string.
 */
package com.gallerex.sdk.presentation.userconsent

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator

class UserConsentAnalyticsLambda(private val viewModel: UserConsentViewModel) {
    operator fun invoke() {
        viewModel.trackEvent(AnalyticsEvent.CONSENT_STAGE)
        viewModel.analyticsStage = AnalyticsStage.USER_CONSENT
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
