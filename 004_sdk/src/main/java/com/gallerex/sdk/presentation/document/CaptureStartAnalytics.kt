/*
 * Records analytics for the start of a document camera stage and then starts the capture session.
 * start reads the view model's documentSide, tracks a stage event and a capture stage, logs a
 * breadcrumb, then launches CaptureSessionJob in the view model's scope.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.CaptureStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

internal class CaptureStartAnalytics(private val viewModel: DocumentScannerViewModel) {

    suspend fun start() {
        // A null side picks the one-side camera event, while FRONT and BACK pick the two-side
        // events.
        when (viewModel.documentSide) {
            null -> BaseViewModel.trackStage(AnalyticsEvent.DOCUMENT_STAGE_ONE_SIDE_CAMERA)
            DocumentSide.FRONT -> BaseViewModel.trackStage(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_FRONT)
            DocumentSide.BACK -> BaseViewModel.trackStage(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_BACK)
            else -> {}
        }

        when (viewModel.documentSide) {
            // For the capture stage, a null side counts as the front.
            null, DocumentSide.FRONT -> viewModel.trackCaptureStage(CaptureStage.DOCUMENT_CAPTURE_FRONT)
            DocumentSide.BACK -> viewModel.trackCaptureStage(CaptureStage.DOCUMENT_CAPTURE_BACK)
            else -> {}
        }

        AnalyticsRegistry.logBreadcrumb("${StageNavigator2.currentTaskId}")

        // Launched, not awaited, so start returns before the capture session finishes.
        viewModel.viewModelScope.launch { CaptureSessionJob(viewModel).execute() }
    }
}
