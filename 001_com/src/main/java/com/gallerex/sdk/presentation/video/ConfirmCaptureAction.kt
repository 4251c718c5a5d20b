/*
 * Confirms a recorded selfie video unless capture or upload is blocked. After tracking the
 * confirmation stage, it does one of two things. If document capture is done, it submits the video
 * and moves on. Otherwise it touches the upload task and launches the upload coroutine.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.launch

/** Confirms the captured video: proceeds directly or launches the upload. */
class ConfirmCaptureAction(
    private val isCaptureBlocked: Boolean,
    private val isUploadBlocked: Boolean,
    private val viewModel: SelfieVideoViewModel2,
    private val activity: Activity,
) : () -> Unit {
    override operator fun invoke() {
        // Either flag alone ends the action early, so no confirmation stage is tracked.
        if (isCaptureBlocked || isUploadBlocked) return
        viewModel.trackStage(AnalyticsStage.VIDEO_FACE_CAPTURE_CONFIRMATION)
        if (StageNavigator.documentCaptureDone) {
            viewModel.submitVideo(VideoStartingState)
            viewModel.proceedToNextStage(activity)
        } else {
            TaskThrottle.touchTask("VIDEO_FACE_CAPTURE_UPLOAD")
            // The upload runs in viewModelScope, so it survives this click handler returning.
            viewModel.viewModelScope.launch { VideoUploadCoroutine(viewModel = viewModel, activity = activity).run() }

        }
    }
}
