/*
 * Suspend block run on a document type choice: it logs the stage event, sends the analytics event,
 * then calls EventThrottle.throttle keyed by the string form of StageNavigator.currentTaskId.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class DocumentTypeSelectCoroutine(private val viewModel: DocumentViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BaseViewModel.logEvent(AnalyticsEvent.DOCUMENT_STAGE_DOCUMENT_TYPE)
        viewModel.sendAnalytics(AnalyticsEvent2.DOCUMENT_TYPE_SELECT)
        EventThrottle.throttle(StageNavigator.currentTaskId.toString())
    }
}
