/*
 * Handles confirmation of a face capture as a function object whose capture and upload flags are
 * fixed when it is built. If neither flag is set, it records a confirmation event. It then either
 * proceeds directly, or registers an upload event and launches the upload coroutine.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity

import androidx.lifecycle.viewModelScope

import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.navigation.StageNavigator2

import kotlinx.coroutines.launch

class ConfirmFaceCaptureAction(
    private val isCaptureDone: Boolean,
    private val isUploading: Boolean,
    private val viewModel: FaceCaptureViewModel,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        // The flags hold the values passed at construction, not live state, and either one being
        // true makes the call do nothing.
        if (!isCaptureDone && !isUploading) {
            val model = viewModel
            val hostActivity = activity
            model.trackEvent(AnalyticsEventType.VIDEO_FACE_CAPTURE_CONFIRMATION.name)
            if (StageNavigator2.isUploadSkipped) {
                model.onAction(ProceedAction)
                model.proceed(hostActivity)
            } else {
                AnalyticsRegistry.register(AnalyticsEventType.VIDEO_FACE_CAPTURE_UPLOAD.name)
                // launch returns at once, so invoke does not wait for the upload to finish.
                model.viewModelScope.launch(block = UploadFaceCaptureCoroutine(model, hostActivity))
            }
        }
    }
}
