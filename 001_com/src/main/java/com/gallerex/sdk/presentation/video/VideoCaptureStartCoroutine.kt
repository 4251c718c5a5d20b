/*
 * Starts selfie video capture. It logs the video camera event and the capture stage, touches the
 * throttle task for the current task id, and then launches the capture loop.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Logs the start of video capture and launches the capture loop. */
internal class VideoCaptureStartCoroutine(private val viewModel: SelfieVideoViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        BaseViewModel.logEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAMERA)
        viewModel.logStage(AnalyticsStage.VIDEO_FACE_CAPTURE)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
        // The loop runs in viewModelScope rather than the passed scope, so it is not the caller's
        // child and outlives that coroutine.
        viewModel.viewModelScope.launch(block = CaptureLoopCoroutine(viewModel = viewModel))
    }
}
