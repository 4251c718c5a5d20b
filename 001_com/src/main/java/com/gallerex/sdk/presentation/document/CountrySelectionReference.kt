/*
 * Function object invoked with a picked country: it sends the select-country analytics event and
 * stage, then hands the country to the selection view model's updateSelection with false and null
 * for the remaining arguments.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class CountrySelectionReference(private val receiver: DocumentSelectionViewModel) :
    (Country) -> Unit {
    override fun invoke(country: Country) {
        BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_SELECT_COUNTRY)
        receiver.trackStage(AnalyticsStage.DOCUMENT_SELECT_COUNTRY)
        receiver.updateSelection(country, false, null, null)
    }
}
