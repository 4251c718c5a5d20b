/*
 * Records the selfie capture guidance step: it sends the guidance analytics event, moves the
 * analytics stage to face intro, then touches the current navigation task in the throttle, keyed
 * by the task id as text.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator

internal class FaceIntroTracker(
    private val viewModel: SelfieStageViewModel
) {

    suspend fun track() {
        viewModel.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CAPTURE_GUIDANCE)
        viewModel.setStage(AnalyticsStage.FACE_INTRO)

        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
