/*
 * Builds the action that moves address capture from search to manual entry: it resets search
 * state, records analytics, then refreshes.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * Predictions and search text are emptied before refresh, and refresh runs last, so it sees MANUAL
 * mode and no leftover search results.
 */
internal val AddressCaptureViewModel.SwitchToManualModeAction: () -> Unit
    get() =
        {
            mode.value = AddressCaptureMode.MANUAL
            predictions.value = emptyList()
            searchText.value = ""
            trackEvent(AnalyticsEvent.ADDRESS_CAPTURE_STAGE_MANUAL_ENTRY)
            trackStage(AnalyticsStage.ADDRESS_CAPTURE_MANUAL_ENTRY)
            refresh()
        }
