/*
 * Reports the document-type selection step in three calls: it logs an analytics event, then logs
 * the stage, then touches the throttle entry keyed by the current task id's string form.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator

internal class DocumentTypeSelectTracker(private val presenter: DocumentSelectorViewModel) {

    fun track() {
        presenter.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_DOCUMENT_TYPE)

        presenter.trackStage(AnalyticsStage.DOCUMENT_TYPE_SELECT)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
