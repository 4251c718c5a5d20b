package com.gallerex.sdk.presentation.addresscapture

import android.content.Context
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Initializes the viewmodel on first launch, then tracks the appropriate address capture stage
 * based on current mode and manual address presence.
 */
class AddressCaptureStageTracker(
    private val viewModel: AddressCaptureViewModel,
    private val context: Context
) {
    /**
     * Loads the address form only while it is not loaded yet, then logs the stage on every call.
     */
    fun track() {
        if (viewModel.shouldRefresh) viewModel.onCountryConfigLoaded()
        // Branch order matters: SEARCH mode wins even when a manual address exists, so the filled
        // stage is reported only outside search mode.
        when {
            viewModel.mode.value == AddressCaptureMode.SEARCH -> {
                // Each branch sends the event and the stage together, keeping the two analytics
                // channels in step.
                BaseViewModel.logEvent(AnalyticsEvent.ADDRESS_CAPTURE_STAGE)
                viewModel.trackStage(AnalyticsStage.ADDRESS_CAPTURE)
            }
            viewModel.prefilledAddress != null -> {
                BaseViewModel.logEvent(AnalyticsEvent.ADDRESS_CAPTURE_STAGE_MANUAL_ENTRY_FILLED)
                viewModel.trackStage(AnalyticsStage.ADDRESS_CAPTURE_MANUAL_ENTRY_FILLED)
            }
            else -> {
                BaseViewModel.logEvent(AnalyticsEvent.ADDRESS_CAPTURE_STAGE_MANUAL_ENTRY)
                viewModel.trackStage(AnalyticsStage.ADDRESS_CAPTURE_MANUAL_ENTRY)
            }
        }
    }
}
