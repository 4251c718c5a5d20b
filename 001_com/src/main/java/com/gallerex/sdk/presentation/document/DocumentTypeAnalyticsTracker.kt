/*
 * Reports the document-type stage to analytics by tracking one event and one stage, then touches
 * the throttle entry keyed by the current task id in string form.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator

internal class DocumentTypeAnalyticsTracker(private val viewModel: DocumentSelectionViewModel) {

    fun track() {
        viewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_DOCUMENT_TYPE)
        viewModel.trackStage(AnalyticsStage.DOCUMENT_TYPE_SELECT)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())

    }
}
