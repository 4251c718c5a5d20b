/*
 * Suspend block that records a capture confirmation for the view model's current document side,
 * then resets its state. It checks documentSide twice, in order: first to log a stage event, then
 * to send a confirmation analytics event. After both checks, updateState(false) runs in every
 * case.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class CaptureConfirmationCoroutine(private val viewModel: DocumentQualityViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.documentSide) {
            // Handle cases for checking the quality of the document capture, sides 1/2 1/1 2/2
            DocumentSide2.FRONT -> BaseViewModel.logEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CHECK_QUALITY_FRONT)
            DocumentSide2.BACK -> BaseViewModel.logEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CHECK_QUALITY_BACK)
            null -> BaseViewModel.logEvent(AnalyticsEvent.DOCUMENT_STAGE_ONE_SIDE_CHECK_QUALITY)
            else -> {}
        }

        when (viewModel.documentSide) {
            // A null side shares the FRONT event, so a one-sided document reports as front here,
            // while the stage log above gives it its own event.
            null, DocumentSide2.FRONT -> viewModel.sendAnalytics(AnalyticsEvent2.DOCUMENT_CAPTURE_CONFIRMATION_FRONT)
            DocumentSide2.BACK -> viewModel.sendAnalytics(AnalyticsEvent2.DOCUMENT_CAPTURE_CONFIRMATION_BACK)
            else -> {}
        }
        viewModel.updateState(false)
    }
}
