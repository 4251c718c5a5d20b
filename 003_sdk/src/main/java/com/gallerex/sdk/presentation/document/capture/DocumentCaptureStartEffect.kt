/*
 * Does the start-of-capture bookkeeping for one document side. It sends a stage event through
 * BaseViewModel and a capture event through the view model, throttles keyed by the navigator's
 * task id, then resets the capture. A null side counts as a one-sided document for the stage event
 * but as the front for the capture event.
 */
package com.gallerex.sdk.presentation.document.capture

import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel

internal fun DocumentCaptureStartEffect(viewModel: DocumentCaptureViewModel) {
    // Report the stage and capture screen for the current document side, then reset the capture
    when (viewModel.documentSide) {
        null -> BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_ONE_SIDE_CAMERA)
        DocumentSide.FRONT -> BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_FRONT)
        DocumentSide.BACK -> BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_BACK)
        else -> Unit
    }
    when (viewModel.documentSide) {
        // A null side shares the front capture event here, unlike the stage events above, where
        // null has its own one-sided case.
        null, DocumentSide.FRONT -> viewModel.track(AnalyticsEvent2.DOCUMENT_CAPTURE_FRONT)
        DocumentSide.BACK -> viewModel.track(AnalyticsEvent2.DOCUMENT_CAPTURE_BACK)
        else -> Unit
    }
    // The throttle key is the task id turned into a string.
    EventThrottle.throttle("${StageNavigator.taskId}")
    // The reset runs only after both events have been sent.
    viewModel.resetCapture()
}
