/*
 * Records the analytics for the quality-check step of a face-capture upload. track sends the
 * check-quality stage event, passes false to the view model's UI state, records the upload event
 * and registers the session id, in that order.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.presentation.common.BaseViewModel

class UploadFaceCaptureAnalytics(private val viewModel: FaceCaptureViewModel){
    suspend fun track(){
        BaseViewModel.trackAnalyticsEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CHECK_QUALITY)
        viewModel.updateUiState(false)
        viewModel.trackEvent(AnalyticsEventType.VIDEO_FACE_CAPTURE_UPLOAD.name)
        AnalyticsRegistry.register(StageNavigator2.sessionId.toString())
    }
}
