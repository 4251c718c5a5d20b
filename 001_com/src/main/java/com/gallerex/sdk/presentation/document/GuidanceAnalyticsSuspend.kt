/*
 * Invoked as a suspend function: it sends the guidance event through BaseViewModel.trackEvent,
 * sets the view model's analytics stage to DOCUMENT_GUIDANCE, then touches the TaskThrottle entry
 * keyed by the current task id.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope

// Records that the document capture guidance was shown.
internal class GuidanceAnalyticsSuspend(private val viewModel: DocumentViewModel2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_CAPTURE_GUIDANCE)
        viewModel.setStage(AnalyticsStage.DOCUMENT_GUIDANCE)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
