/*
 * Holds the state of the country selection screen in address capture. On creation it restores
 * navigation data, reads a detected country and builds the list of countries on offer. It then
 * publishes that list with one country preselected, logs a select-country event and throttles
 * events for the current task.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.AddressCaptureNavigationData
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelectorData as Country2

class CountryAwareViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    /**
     * Declared before init, so it is already restored when init calls getAvailableCountries.
     */
    val navigationData: AddressCaptureNavigationData = SavedStateRestorer.restore(
        savedStateHandle,
        AddressCaptureNavigationData.serializer(),
    )

    val initialCountry = UseCaseProvider.documentUseCaseGroup.value.detectCountryUseCase.detectCountry()

    init {
        val countries = getAvailableCountries()
        // Picks the first offered country when the detected one is not in the list. first() needs
        // a non-empty list, which the ifEmpty fallback supplies whenever Country has any values.
        val selected = countries.find { it == initialCountry } ?: countries.first()
        updateState(isLoading = false, viewData = Country2(countries, selected, null))

        trackEvent(event = AnalyticsEvent2.ADDRESS_CAPTURE_SELECT_COUNTRY)
        EventThrottle.throttle(taskId = StageNavigator.currentTaskId.toString())
    }

    /**
     * Example: a null or empty allowedCountries, or one that matches no value, yields every
     * Country. A list naming two known countries yields just those two, in enum order.
     */
    fun getAvailableCountries(): List<Country> {
        val allowed = navigationData.addressCapture.allowedCountries

        // Without a configured allow-list every country is offered
        return Country.values()
            .filter { allowed != null && allowed.isNotEmpty() && it in allowed }
            .ifEmpty { Country.values().toList() }
    }
}
