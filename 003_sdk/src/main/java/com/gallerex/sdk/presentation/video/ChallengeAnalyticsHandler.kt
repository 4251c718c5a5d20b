/*
 * Reports analytics when a challenge index is reached: indices 0 and 1 each log one event through
 * BaseViewModel and send one capture step through the view model.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.analytics.model.AnalyticsStep
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.common.BaseViewModel

private class ChallengeAnalyticsHandler(private val viewModel: SelfieVideoCaptureViewModel) :
    (Int) -> Unit {

    override fun invoke(index: Int) {
        // Only the first two indices are mapped, so index 2 or higher passes through this when
        // without reporting anything.
        when (index) {
            0 -> {
                BaseViewModel.logAnalytics(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_ACTION_ONE)
                viewModel.sendAnalytics(AnalyticsStep.VIDEO_FACE_CAPTURE_STEP_1)
            }

            1 -> {
                BaseViewModel.logAnalytics(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_ACTION_TWO)
                viewModel.sendAnalytics(AnalyticsStep.VIDEO_FACE_CAPTURE_STEP_2)
            }
        }
    }
}
