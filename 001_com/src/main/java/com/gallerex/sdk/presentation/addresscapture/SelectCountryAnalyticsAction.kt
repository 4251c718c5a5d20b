/*
 * Supplies a suspend block that records the select-country address-capture stage event when it is
 * launched in a coroutine scope.
 */
package com.gallerex.sdk.presentation.addresscapture

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.addresscapture.viewmodel.CountrySelectViewModel
import kotlinx.coroutines.CoroutineScope

internal val CountrySelectViewModel.SelectCountryAnalyticsAction: suspend CoroutineScope.() -> Unit
    get() =
        {
            trackEvent(AnalyticsEvent.ADDRESS_CAPTURE_STAGE_SELECT_COUNTRY)
        }
