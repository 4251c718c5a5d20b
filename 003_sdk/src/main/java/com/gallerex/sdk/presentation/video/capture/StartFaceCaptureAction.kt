package com.gallerex.sdk.presentation.video.capture

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import com.gallerex.sdk.presentation.video.VideoStartCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Start-up effect of the selfie video capture screen: reports the stage
 * to analytics and starts the capture in the view model's scope.
 */
internal class StartFaceCaptureAction(
    private val viewModel: SelfieVideoCaptureViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Tracks the stage and the event before launching, so both are recorded even if the capture
     * coroutine fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackStage(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAMERA)
        viewModel.trackEvent(AnalyticsEvent2.VIDEO_FACE_CAPTURE)
        // The throttle key is the current task id as a string, so throttling applies per task.
        EventThrottle.throttle("${StageNavigator.taskId}")

        // Launched in the view model's scope rather than the given scope, so the capture outlives
        // the calling effect.
        viewModel.viewModelScope.launch(block = VideoStartCoroutine(viewModel))
    }
}
