/*
 * Callback for a chosen country: each call logs the stage event, sends the analytics event, then
 * passes the country to updateSelection with false and two nulls as the remaining arguments.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class CountrySelectReference(private val viewModel: DocumentSelectionViewModel) : Function1<Country, Unit> {
    override fun invoke(country: Country) {
        BaseViewModel.logEvent(AnalyticsEvent.DOCUMENT_STAGE_SELECT_COUNTRY)
        viewModel.sendAnalytics(AnalyticsEvent2.DOCUMENT_SELECT_COUNTRY)
        viewModel.updateSelection(country, false, null, null)
    }
}
