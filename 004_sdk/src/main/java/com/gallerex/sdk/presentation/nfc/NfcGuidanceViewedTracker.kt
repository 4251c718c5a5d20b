/*
 * Reports that the NFC guidance screen was viewed. It first records the guidance stage and then
 * logs the screen event by its enum name through the view model, and must run inside a coroutine.
 */
package com.gallerex.sdk.presentation.nfc

import com.gallerex.sdk.analytics.model.AnalyticsScreenEvent
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.nfc.viewmodels.NfcViewModel

internal class NfcGuidanceViewedTracker(
    private val viewModel: NfcViewModel
) {

    suspend fun track() {
        viewModel.trackStage(AnalyticsEvent.DOCUMENT_STAGE_NFC_GUIDANCE)
        viewModel.logScreenEvent(AnalyticsScreenEvent.DOCUMENT__NFC_GUIDANCE.name)
    }

}
