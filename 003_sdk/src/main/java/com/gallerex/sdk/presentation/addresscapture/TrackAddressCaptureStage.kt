/*
 * Logs which address capture stage is on screen. If the view model is flagged for refresh, that
 * runs first. Search mode logs the plain capture stage. Manual mode logs a filled or an empty
 * manual-entry stage, depending on the prefilled address. Every case sends both a stage event and
 * an AnalyticsEvent2.
 */
package com.gallerex.sdk.presentation.addresscapture

import android.content.Context
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class TrackAddressCaptureStage(
    private val viewModel: AddressCaptureViewModel,
    private val appContext: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs before the checks below, so any state it updates is in place when mode and prefill
        // are read.
        if (viewModel.shouldRefresh) viewModel.refreshStateIfNeeded(appContext)
        if (viewModel.currentMode.value == AddressCaptureMode.SEARCH) {
            BaseViewModel.trackStage(AnalyticsEvent.ADDRESS_CAPTURE_STAGE)
            viewModel.trackEvent(AnalyticsEvent2.ADDRESS_CAPTURE)
            // Returning here keeps search mode from also logging a manual-entry stage.
            return
        }
        if (viewModel.prefilledAddress != null) {
            BaseViewModel.trackStage(AnalyticsEvent.ADDRESS_CAPTURE_STAGE_MANUAL_ENTRY_FILLED)
            viewModel.trackEvent(AnalyticsEvent2.ADDRESS_CAPTURE_MANUAL_ENTRY_FILLED)
        } else {
            BaseViewModel.trackStage(AnalyticsEvent.ADDRESS_CAPTURE_STAGE_MANUAL_ENTRY)
            viewModel.trackEvent(AnalyticsEvent2.ADDRESS_CAPTURE_MANUAL_ENTRY)
        }
    }
}
