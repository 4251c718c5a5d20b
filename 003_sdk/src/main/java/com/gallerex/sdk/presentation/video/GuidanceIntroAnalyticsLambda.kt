/*
 * Suspending block run in a coroutine scope that records the guidance screen's introduction. It
 * logs the video capture guidance stage event, then tracks the face intro action, then passes the
 * guidance screen's name to EventThrottle.throttle, in that order.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsAction
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.ScreenName
import kotlinx.coroutines.CoroutineScope

internal class GuidanceIntroAnalyticsLambda(private val viewModel: SelfieVideoGuidanceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.logEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAPTURE_GUIDANCE)
        viewModel.track(AnalyticsAction.VIDEO_FACE_INTRO)
        EventThrottle.throttle(ScreenName.SELFIE_VIDEO_CAPTURE_GUIDANCE.toString())
    }
}
