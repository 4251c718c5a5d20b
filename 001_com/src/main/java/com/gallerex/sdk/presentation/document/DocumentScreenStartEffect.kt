/*
 * Entry effect for the document scanner screen. The view model's documentSide must already be set
 * when start runs, since both the analytics event and the stage are chosen from it before loading
 * begins.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Logs the analytics event and stage for the current document side, touches the current task
 * and launches [DocumentTypeLoader] in the view model scope.
 */
internal class DocumentScreenStartEffect(private val viewModel: DocumentScannerViewModel) {
    fun start() {
        val eventType = when (viewModel.documentSide) {
            null -> AnalyticsEvent.DOCUMENT_STAGE_ONE_SIDE_CAMERA

            DocumentSide.FRONT -> AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_FRONT

            DocumentSide.BACK -> AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_BACK
        }

        BaseViewModel.trackEvent(eventType)

        // A null side means a one-sided document, which is recorded under the front-capture stage
        // just like the front of a two-sided one.
        when(viewModel.documentSide) {
            null -> viewModel.trackStage(AnalyticsStage.DOCUMENT_CAPTURE_FRONT)
            DocumentSide.FRONT -> viewModel.trackStage(AnalyticsStage.DOCUMENT_CAPTURE_FRONT)
            DocumentSide.BACK -> viewModel.trackStage(AnalyticsStage.DOCUMENT_CAPTURE_BACK)
        }

        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
        // The loader runs in the view model scope, so start returns at once and the load is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { DocumentTypeLoader(viewModel).load() }

        return
    }
}
