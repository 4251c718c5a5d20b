/*
 * Records the video intro guidance event and the intro screen view, then appends the current stage
 * session id to the analytics registry.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator2

internal suspend fun videoIntroAnalytics(
    viewModel: SelfieVideoStageViewModel
) {
    viewModel.logEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAPTURE_GUIDANCE)
    viewModel.logScreen(
        type = AnalyticsEventType.VIDEO_FACE_INTRO,
        name = "VIDEO_FACE_INTRO"
    )
    AnalyticsRegistry.appendSession(session = StageNavigator2.sessionId.toString())
}
