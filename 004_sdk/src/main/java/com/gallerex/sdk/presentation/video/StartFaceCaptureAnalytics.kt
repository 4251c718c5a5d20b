/*
 * Records the analytics for the start of face-capture video and then hands off to the camera flow.
 * The stage event, the capture event and the session id are all recorded before the camera flow is
 * launched.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.viewModelScope

import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.presentation.common.BaseViewModel

import kotlinx.coroutines.launch

internal class StartFaceCaptureAnalytics(private val viewModel: VideoCaptureViewModel) {
    suspend fun track() {
        BaseViewModel.trackAnalyticsEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAMERA)
        viewModel.trackEvent(AnalyticsEventType.VIDEO_FACE_CAPTURE.name)
        AnalyticsRegistry.register(StageNavigator2.sessionId.toString())
        val captureModel = viewModel
        // launch returns immediately, so track finishes without waiting for the camera flow.
        viewModel.viewModelScope.launch(block = StartCameraFlow(captureModel))
    }
}
