/*
 * Records entry into the video intro: it sends the capture-guidance event, logs the
 * VIDEO_FACE_INTRO stage through the held view model, and then touches the throttle task whose key
 * is the current task id in string form.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

class VideoIntroAnalyticsLambda(
    private val viewModel: SelfieVideoEntryViewModel,
) {
    suspend operator fun invoke() {

        BaseViewModel.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAPTURE_GUIDANCE)

        viewModel.trackStage(AnalyticsStage.VIDEO_FACE_INTRO)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
