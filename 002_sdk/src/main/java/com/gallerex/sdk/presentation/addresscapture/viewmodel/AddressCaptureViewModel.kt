/*
 * Decodes its route from the saved state and reads the last used country. On creation it works out
 * the countries to offer, starts a country selection task with an initial choice, and records a
 * tracking event and an analytics event for the screen.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.AnalyticsTracker
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.navigation.AddressCaptureRoute
import com.gallerex.sdk.navigation.NavigationState
import com.gallerex.sdk.navigation.SavedStateArgs
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelectionJob

class AddressCaptureViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    /**
     * Declared above the init block, so it is set before getAvailableCountries reads
     * route.settings during init.
     */
    val route = SavedStateArgs.decode<AddressCaptureRoute>(savedStateHandle, AddressCaptureRoute.serializer())
    val selectedCountry: Country = AppDependencies.countryUseCases.lastCountryUseCase.execute()

    init {
        val availableCountries = getAvailableCountries()
        // Uses the last country if it is offered, otherwise the first one in the list; for
        // example, with allowed countries A and B and a last country of C, A is chosen.
        val initialCountry = availableCountries.firstOrNull { it == selectedCountry } ?: availableCountries.first()
        launchTask(false, CountrySelectionJob(availableCountries, initialCountry, null))
        trackEvent(moduleName = "ADDRESS_CAPTURE_SELECT_COUNTRY")
        AnalyticsTracker.track(NavigationState.ADDRESS_CAPTURE.toString())
    }

    // Falls back to every country when no allowed countries are configured.
    fun getAvailableCountries(): List<Country> {
        var availableCountries: List<Country> = ArrayList()
        // Walking the enum keeps its order, not the order of allowedCountries, and a country
        // listed twice there still appears once.
        Country.values().forEach { country ->
            val allowedCountries = route.settings.allowedCountries
            if ((allowedCountries != null) && allowedCountries.isNotEmpty()) {
                if (allowedCountries.contains(country)) {
                    availableCountries = availableCountries.plus(country)
                }
            }
        }
        if (availableCountries.isEmpty()) {
            availableCountries = Country.values().toList()
        }
        return availableCountries
    }
}
